package app.core

internal class JsonLexer(
    reader: JsonReader,
    buffer: CharArray,
    configuration: JsonConfiguration
) : JsonStreamReader(reader, buffer, configuration) {

    /**
     * Unlike next, leaves position on the token character instead of past it, so a later next
     * returns the same token.
     */
    override fun peek(): Byte {
        ensureCapacity()
        val local = source
        val cur = skipWhitespace()
        // Both a position past the buffer and -1 from a failed refill count as end of input.
        if (cur >= local.length || cur == -1) return TC_EOF
        position = cur
        val current = local[cur]
        return charToTokenClass(current)
    }

    override fun skipWhitespace(): Int {
        var position = position
        while (true) {
            // refill may move or shrink the buffer and returns -1 when no input is left, which
            // ends the scan.
            position = refill(position)
            if (position == -1) break

            when (source[position]) {
                ' ', '\n', '\r', '\t' -> position++
                '/' -> {
                    // A '/' that is the last available character is left in place rather than read
                    // as a comment start.
                    if (position + 1 >= source.length) break
                    val result = scanComment(position)
                    position = result.first
                    // A '/' not followed by '*' or '/' is not a comment, so scanning stops on it.
                    if (!result.second) break
                }
                else -> break
            }
        }
        this.position = position
        return position
    }

    override fun isValueStart(): Boolean {
        ensureCapacity()
        val c = skipWhitespace()
        if (c >= source.length || c == -1) return false
        return isValueChar(source[c])
    }

    override fun next(): Byte {
        ensureCapacity()
        val local = source
        val cur = skipWhitespace()
        if (cur >= local.length || cur == -1) return TC_EOF
        position = cur + 1
        val current = local[cur]
        return charToTokenClass(current)
    }

    override fun expect(c: Char) {
        ensureCapacity()
        val local = source
        val cur = skipWhitespace()
        // Position is set to -1 before reporting, so the error points at end of input.
        if (cur >= local.length || cur == -1) {
            position = -1
            expectedChar(c)
        }
        val current = local[cur]
        position = cur + 1
        if (current != c) expectedChar(c)
    }

    // Returns the position after the comment at startingPosition and whether a comment was found
    private fun scanComment(startingPosition: Int): Pair<Int, Boolean> {
        var offset = startingPosition + 2
        val c = source[startingPosition + 1]

        when {
            c == '*' -> {
                var isEscaped = false
                var current = startingPosition
                while (current != -1) {
                    val end = source.indexOf("*/", offset)
                    if (end != -1) return (end + 2) to true

                    if (source[source.length - 1] != '*') {
                        offset = refill(source.length)
                    } else {
                        offset = refillAt(source.length - 1)
                        if (isEscaped) break
                        isEscaped = true
                    }
                    current = offset
                }
                position = source.length

                unexpectedJsonChar("Expected end of the block comment: \"*/\", but had EOF instead")
            }

            c == '/' -> {
                var current = startingPosition
                while (current != -1) {
                    val end = source.indexOf('\n', offset)
                    if (end != -1) return (end + 1) to true
                    offset = refill(source.length)
                    current = offset
                }
                // A line comment that runs to end of input returns -1, which skipWhitespace treats
                // as no input left.
                return -1 to true // EOF
            }

            else -> return startingPosition to false // Not a comment
        }
    }

    /**
     * Returns index unchanged when more than threshold characters remain after it. Otherwise it
     * refills from index and returns 0 if the refill left position at 0 with data, or -1.
     */
    private fun refillAt(index: Int): Int {
        if (source.length - index > threshold) return index
        position = index
        ensureCapacity()
        return if (position == 0 && source.isNotEmpty()) 0 else -1
    }
}
