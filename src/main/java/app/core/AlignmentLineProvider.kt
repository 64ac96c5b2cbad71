/*
 * Gives an alignment line's position for a placeable, either by running a caller-supplied block on
 * it or by reading a fixed AlignmentLine from it.
 */
package app.core

internal sealed class AlignmentLineProvider {
    abstract fun calculatePosition(m: Placeable): Int

    internal data class Block(val lineProviderBlock: (Measured) -> Int) : AlignmentLineProvider() {
        override fun calculatePosition(m: Placeable): Int = lineProviderBlock(m)
    }

    internal data class Value(val alignmentLine: AlignmentLine) : AlignmentLineProvider() {
        override fun calculatePosition(m: Placeable): Int = m[alignmentLine]
    }
}
