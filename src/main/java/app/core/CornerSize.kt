package app.core

internal class CornerSize(
    private val percent: Float
) : CornerSizeProvider {

    init {
        // Both bounds are inclusive, so 0 and 100 are accepted.
        if (percent < 0.0f || percent > 100.0f) {
            throwIllegalArgumentException("The percent should be in the range of [0, 100]")
        }
    }

    override fun toPixels(shapeSize: Long, density: Density): Float {
        // The percent applies to the shorter side, so a 200x100 shape at 25 gives 25px.
        return Size(shapeSize).minDimension * (percent / 100f)
    }

    /**
     * Two [CornerSize]s are only equal if they both represent percentage values, and the
     * percentage values are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CornerSize) return false
        // compareTo treats NaN as equal to NaN and keeps -0.0 and 0.0 apart, in line with
        // hashCode.
        return percent.compareTo(other.percent) == 0
    }

    override fun hashCode(): Int = percent.hashCode()

    override fun toString(): String = "CornerSize(size = $percent%)"
}
