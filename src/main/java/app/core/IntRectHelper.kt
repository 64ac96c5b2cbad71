package app.core

internal object IntRectHelper {
    /**
     * Places the rectangle described by [rect] on the given [RectTarget].
     *
     * For square bounds, the origin and width are passed as-is.
     * For non-square bounds, the shorter edge is used as the size and, unless `rect[4]` is set,
     * the origin is moved by one along the longer edge.
     */
    fun applyRect(rect: IntArray, target: RectTarget) {
        // rect needs at least five entries: x0, y0, x1, y1, and a flag at index 4.
        var dstX = rect[0]
        var dstY = rect[1]
        var dstSize = rect[2] - rect[0]
        // E.g. [10, 20, 30, 25, 0] is wider than tall. Size becomes 5 and x shifts to 11, so it
        // places (11, 20, 5).
        if (isNonSquare(rect)) {
            dstSize = minOf(rect[2] - rect[0], rect[3] - rect[1])
            if (rect[4] == 0) {
                if (isTaller(rect)) {
                    dstY += 1
                } else {
                    dstX += 1
                }
            }
        }

        target.place(dstX, dstY, dstSize)
    }

    /**
     * Returns the same array instance, so writes through the result change rect.
     */
    fun copyRect(rect: IntArray) = rect

    private fun isNonSquare(rect: IntArray) =
        rect[3] - rect[1] != rect[2] - rect[0]

    private fun isTaller(rect: IntArray) =
        rect[3] - rect[1] > rect[2] - rect[0]
}
