/*
 * Converts one path command letter and its numeric arguments into PathSegment values appended to a
 * caller-owned list. Uppercase letters give absolute segments and lowercase ones relative
 * segments. Arguments are consumed in fixed-size groups, and a partial trailing group is ignored.
 */
package app.core

object PathParser {
    /**
     * Only the first count entries of values are read, so count must not exceed values.size;
     * unknown letters throw IllegalArgumentException.
     */
    fun parse(
        type: Char,
        out: ArrayList<PathSegment>,
        values: FloatArray,
        count: Int,
    ) {
        when (type) {
            'M' -> parseMoveTo(out, values, count)
            'm' -> parseRelativeMoveTo(out, values, count)
            'L' -> {
                // With count 5, i runs over 0 and 2, making two segments; values[4] is ignored.
                // With count 1 the range is empty.
                for (i in 0..count - 2 step 2) out += PathSegment.LineTo(values[i], values[i + 1])
            }
            'l' -> {
                for (i in 0..count - 2 step 2) out += PathSegment.RelativeLineTo(values[i], values[i + 1])
            }
            'H' -> for (i in 0..count - 1) out += PathSegment.HorizontalTo(values[i])
            'h' -> for (i in 0..count - 1) out += PathSegment.RelativeHorizontalTo(values[i])
            'V' -> for (i in 0..count - 1) out += PathSegment.VerticalTo(values[i])
            'v' -> for (i in 0..count - 1) out += PathSegment.RelativeVerticalTo(values[i])
            'C' -> {
                // Groups of six; with count 13, i runs over 0 and 6, and the last value is unused.
                for (i in 0..count - 6 step 6) {
                    out += PathSegment.CurveTo(values[i], values[i+1], values[i+2], values[i+3], values[i+4], values[i+5])
                }
            }
            'c' -> {
                for (i in 0..count - 6 step 6) {
                    out += PathSegment.RelativeCurveTo(values[i], values[i+1], values[i+2], values[i+3], values[i+4], values[i+5])
                }
            }
            'S' -> for (i in 0..count - 4 step 4) {
                out += PathSegment.SmoothCurveTo(values[i], values[i+1], values[i+2], values[i+3])
            }
            's' -> for (i in 0..count - 4 step 4) {
                out += PathSegment.RelativeSmoothCurveTo(values[i], values[i+1], values[i+2], values[i+3])
            }
            'Q' -> for (i in 0..count - 4 step 4) {
                out += PathSegment.QuadTo(values[i], values[i+1], values[i+2], values[i+3])
            }
            'q' -> for (i in 0..count - 4 step 4) {
                out += PathSegment.RelativeQuadTo(values[i], values[i+1], values[i+2], values[i+3])
            }
            'T' -> for (i in 0..count - 2 step 2) out += PathSegment.SmoothQuadTo(values[i], values[i+1])
            't' -> for (i in 0..count - 2 step 2) out += PathSegment.RelativeSmoothQuadTo(values[i], values[i+1])
            'A' -> for (i in 0..count - 7 step 7) {
                // The two flags are true for any value whose compareTo(0f) is nonzero; under
                // Float's total order this includes -0f and NaN.
                out += PathSegment.ArcTo(values[i], values[i+1], values[i+2], values[i+3].compareTo(0f) != 0, values[i+4].compareTo(0f) != 0, values[i+5], values[i+6])
            }
            'a' -> for (i in 0..count - 7 step 7) {
                out +=
                    PathSegment.RelativeArcTo(
                        values[i],
                        values[i+1],
                        values[i+2],
                        values[i+3].compareTo(0f) != 0,
                        values[i+4].compareTo(0f) != 0,
                        values[i+5],
                        values[i+6],
                    )
            }
            'Z', 'z' -> out += PathSegment.Close
            else -> throw IllegalArgumentException("Unknown command for: $type")
        }
    }

    /**
     * The first pair is the move and each later pair becomes a line. For count 6 this gives
     * MoveTo(v0,v1), LineTo(v2,v3) and LineTo(v4,v5); for count below 2 nothing is added.
     */
    private fun parseMoveTo(out: MutableList<PathSegment>, v: FloatArray, count: Int) {
        var i = 2
        val limit = count - 2
        if (limit < 0) return
        out += PathSegment.MoveTo(v[0], v[1])
        while (i <= limit) {
            out += PathSegment.LineTo(v[i], v[i+1])
            i += 2
        }
    }

    private fun parseRelativeMoveTo(out: MutableList<PathSegment>, v: FloatArray, count: Int) {
        var i = 2
        val limit = count - 2
        // Same shape as parseMoveTo, but with relative move and line segments.
        if (limit < 0) return
        out += PathSegment.RelativeMoveTo(v[0], v[1])
        while (i <= limit) {
            out += PathSegment.RelativeLineTo(v[i], v[i+1])
            i += 2
        }
    }
}
