package app.core

/**
 * Extensions for [TextInputValue] that slice its text around the selection.
 */

/**
 * Returns the selected part of the text.
 */
fun TextInputValue.sliceRange(): AnnotatedText = annotatedText.slice(selection)

/**
 * Returns up to [n] characters after the selection.
 */
fun TextInputValue.takeFirst(n: Int): AnnotatedText {
    val start = selection.max
    // For example, with max = Int.MAX_VALUE - 1 and n = 5 the sum wraps negative, so the text
    // length is used.
    val end = selection.max + n
    // An overflowing sum falls back to the text length
    return annotatedText.subSequence(start, kotlin.math.min(if (((n xor end) and (start xor end)) < 0) text.length else end, text.length))
}

/**
 * Returns up to [n] characters before the selection.
 */
fun TextInputValue.takeLast(n: Int): AnnotatedText {
    val end = selection.min
    // For example, with min = 3 and n = 10, start is -7 and is clamped to 0.
    val start = end - n
    // An overflowing difference falls back to 0
    return annotatedText.subSequence(kotlin.math.max(0, if (((n xor end) and (end xor start)) < 0) 0 else start), selection.min)
}
