/*
 * Closed Char range with a fixed step of 1, whose start and end are the inherited firstChar() and
 * lastChar().
 */
package app.core

public class CharRange(start: Char, endInclusive: Char) : SteppedCharRange(start, endInclusive, 1), ClosedBounds<Char> {
    override val start: Char get() = firstChar()
    override val endInclusive: Char get() = lastChar()

    public override fun isEmpty(): Boolean = firstChar() > lastChar()

    /**
     * Every empty range equals every other empty range, whatever its bounds, so hashCode returns
     * -1 for all of them to match.
     */
    public override fun equals(other: Any?): Boolean =
        other is CharRange && (isEmpty() && other.isEmpty() ||
                firstChar() == other.firstChar() && lastChar() == other.lastChar())

    public override fun hashCode(): Int =
        if (isEmpty()) -1 else (31 * firstChar().code + lastChar().code)

    public override fun toString(): String = "${firstChar()}..${lastChar()}"

    public companion object {
        /** An empty range of values of type Char. */
        public val EMPTY: CharRange = CharRange('\u0001', '\u0000')
    }
}
