/*
 * Wraps a Spec so that converting it wraps the inner spec's Blender in a DelayedBlender with a
 * fixed delay. Equality and hashing cover both the inner spec and the delay.
 */
package app.core

private class DelayedSpec<T>(
    private val spec: Spec<T>,
    private val delay: Long
) : Spec<T> {
    override fun <V : Cacheable> convert(converter: TwoWayConverter<T, V>): Blender<V> {
        val blender = spec.convert(converter)
        return DelayedBlender(blender, delay)
    }

    override fun equals(other: Any?): Boolean {
        if (other !is DelayedSpec<*>) return false
        val otherSpec = other
        return otherSpec.delay == delay && otherSpec.spec == spec
    }

    override fun hashCode(): Int = spec.hashCode() * 31 + delay.hashCode()
}
