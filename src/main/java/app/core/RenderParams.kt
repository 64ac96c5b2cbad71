/*
 * Holds render timing values, optional weights and a config as a value type. Instances are
 * compared field by field, so two objects with equal contents are equal and hash alike.
 */
package app.core

internal class RenderParams(
    private val start: Long,
    private val end: Long,
    private val elapsed: Long,
    private val delay: Long,
    private val timestamp: Long,
    private val weights: FloatArray?,
    private val config: Scoped
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Rejects null and any object whose runtime class is not exactly RenderParams.
        if (other == null || RenderParams::class.java != other.javaClass) return false
        val that = other as RenderParams
        if (start != that.start) return false
        if (end != that.end) return false
        if (timestamp != that.timestamp) return false
        // elapsed and delay are compared through Vec2Utils.areEqual rather than !=. hashCode uses
        // Vec2Utils.hash for the same two fields, keeping equals and hashCode consistent.
        if (!Vec2Utils.areEqual(elapsed, that.elapsed)) return false
        if (!Vec2Utils.areEqual(delay, that.delay)) return false
        // The weights match when both are null, or when both are non-null with the same elements
        // in the same order. Array identity is ignored.
        if (!if (weights == null) that.weights == null else that.weights != null && weights.contentEquals(that.weights)) return false
        return config == that.config
    }

    override fun hashCode(): Int {
        var result = start.hashCode()
        result = 31 * result + end.hashCode()
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + Vec2Utils.hash(elapsed)
        result = 31 * result + Vec2Utils.hash(delay)
        result = 31 * result + (weights?.contentHashCode() ?: 0)
        result = 31 * result + config.hashCode()
        return result
    }
}
