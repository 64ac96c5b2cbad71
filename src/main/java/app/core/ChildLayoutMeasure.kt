/*
 * Supplies LayoutLines with three lookups, each forwarded straight to the given LayoutCoordinator:
 * position mapping, its layout result's line map and one line's position.
 */
package app.core

class ChildLayoutMeasure(scope: LayoutLinesOwner) : LayoutLines(scope) {
    override fun mapPosition(node: LayoutCoordinator, width: Long): Long = node.transformPosition(width)
    override fun linesMap(node: LayoutCoordinator): Map<LayoutLine, Int> = node.layoutResult().lines()
    override fun positionOf(node: LayoutCoordinator, alignmentLine: LayoutLine): Int = node.linePosition(alignmentLine)
}
