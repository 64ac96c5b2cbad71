/*
 * Reads every position and alignment value from the coordinator's lookahead delegate instead of
 * the coordinator itself: offsets are shifted by the delegate's position, and alignment lines come
 * from the delegate's measure result.
 */
package app.core

internal class AlignmentLineLayout(root: Owner) : LayoutBase(root, null) {

    // Adds the lookahead delegate's position to the given offset.
    override fun computeOffset(coordinator: NodeCoordinator, offset: Long): Long {
        // Each override needs a lookahead delegate, and the non-null assertion throws when the
        // coordinator has none.
        val delegate = coordinator.lookaheadDelegate()!!
        val end = delegate.position()
        val endXCoord = Vec2Utils.x(end).toFloat()
        val endYCoord = Vec2Utils.y(end).toFloat()
        val endOffset = Offset(endXCoord, endYCoord)
        return endOffset + offset
    }

    override fun getAlignmentLines(coordinator: NodeCoordinator) =
        coordinator.lookaheadDelegate()!!.measureResult().alignmentLines()

    override fun getAlignment(coordinator: NodeCoordinator, alignmentLine: AlignmentLine) =
        coordinator.lookaheadDelegate()!!.alignment(alignmentLine)
}
