/*
 * A value class with four ripple alpha levels, one for each interaction state. It compares, hashes
 * and prints by all four values. draggedAlpha is private but still takes part in all three.
 */
package app.core

class RippleAlpha(
    private val draggedAlpha: Float,
    val focusedAlpha: Float,
    val hoveredAlpha: Float,
    val pressedAlpha: Float,
) {
    /**
     * Compares Float values with ==, so NaN values never match and 0.0 equals -0.0.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is RippleAlpha) {
            return false
        }
        return draggedAlpha == other.draggedAlpha &&
            focusedAlpha == other.focusedAlpha &&
            hoveredAlpha == other.hoveredAlpha &&
            pressedAlpha == other.pressedAlpha
    }

    /**
     * Combines the four hashes in field order with a multiplier of 31, which matches the fields
     * that equals checks.
     */
    override fun hashCode(): Int =
        (((draggedAlpha.hashCode() * 31 + focusedAlpha.hashCode()) * 31 +
            hoveredAlpha.hashCode()) * 31 + pressedAlpha.hashCode())

    override fun toString(): String =
        "RippleAlpha(" +
            "draggedAlpha=$draggedAlpha, " +
            "focusedAlpha=$focusedAlpha, " +
            "hoveredAlpha=$hoveredAlpha, " +
            "pressedAlpha=$pressedAlpha" +
            ")"
}
