/*
 * Declares text measurement against packed constraints, plus a factory that builds an IntervalImpl
 * from start, end and style values.
 */
package app.core

interface Interval {
    fun measure(
        measurer: TextMeasurer,
        constraints: Long,
        text: AnnotatedText
    ): Long

    override fun hashCode(): Int

    companion object {
        fun create(startInstant: Long, endInstant: Long, style: Long): Interval {
            return IntervalImpl(startInstant, endInstant, style)
        }
    }
}
