/*
 * Adapts a layout node wrapper into layout coordinates by delegating to its node coordinator,
 * shifting positions by the offset between the node's own frame and the coordinator's. Size is the
 * node's width and height packed into one Long. A conversion from another instance of this class
 * goes through the two nodes' lookahead common ancestor when one exists. Otherwise it goes through
 * each side's outermost wrapper and a recursive call on their wrapping coordinators. Bounding
 * boxes go straight to the coordinator without the offset.
 */
package app.core

internal class DelegatingCoordinates(
    private val node: LayoutNodeWrapper
) : LayoutCoordinates {
    val coordinator: NodeCoordinator
        get() = node.coordinator()

    /**
     * Width fills the upper 32 bits and masked height the lower ones. For example, width 3 and
     * height 5 give (3 shl 32) or 5, and the mask stops a negative height from sign-extending over
     * the width.
     */
    override fun size(): Long =
        PackedSize.of(node.width().toLong() shl 32 or (node.height().toLong() and 0xFFFFFFFF))

    /**
     * This is recomputed on every read as the root delegate's origin seen from this node minus the
     * same point seen from the coordinator.
     */
    private val calculateOffset: Long
        get() {
            val rootDelegate = lastWrapper(node)
            val p2 = localPositionOf(rootDelegate.coordinates(), Offset.zero())
            val p3 = coordinator.localPositionOf(rootDelegate.coordinator(), Offset.zero())
            return Offset.minus(p2, p3)
        }

    /**
     * Window and screen conversions below add the same offset first.
     */
    override fun localToRoot(position: Long): Long =
        coordinator.localToRoot(Offset.plus(position, calculateOffset))

    override fun isAttached(): Boolean = coordinator.isAttached()

    override fun parentLayoutCoordinates(): LayoutCoordinates? {
        if (!isAttached()) Preconditions2.throwIllegalState("LayoutCoordinate operations are only valid when isAttached is true")
        return coordinator.layoutNode().outerCoordinator().wrappedBy()?.lookaheadDelegate()?.coordinates()
    }

    override fun localPositionOf(sourceCoordinates: LayoutCoordinates, position: Long): Long =
        localPositionOf(sourceCoordinates, position, true)

    override fun localToWindow(position: Long): Long =
        coordinator.localToWindow(Offset.plus(position, calculateOffset))

    override fun localPositionOf(sourceCoordinates: LayoutCoordinates, position: Long, clipBounds: Boolean): Long {
        // Positions are taken relative to the shared ancestor, the rounded input is added, and the
        // result is packed from float bits into an offset.
        if (sourceCoordinates is DelegatingCoordinates) {
            val sc = sourceCoordinates.node
            sc.coordinator().onCoordinatesUsed()
            val commonAncestor = coordinator.findCommonAncestor(sc.coordinator()).lookaheadDelegate()
            if (commonAncestor != null) {
                val v1 = sc.positionIn(commonAncestor, !clipBounds)
                val v2 = FloatMath.round(position)
                val v3 = Vec2Utils.minus(Vec2Utils.plus(v1, v2), node.positionIn(commonAncestor, !clipBounds))
                return Offset.fromBits((Vec2Utils.x(v3).toRawBits().toLong() shl 32) or (Vec2Utils.y(v3).toRawBits().toLong() and 0xFFFFFFFF))
            }
            // Without a common ancestor, the point is lifted to each side's outermost wrapper. The
            // `!!` throws if either wrapper has no wrapping coordinator.
            val fromParent = lastWrapper(sc)
            val fromParentRelativeOffset = sc.positionIn(fromParent, !clipBounds)
            val fromParentSize = fromParent.position()
            val fromParentCoordinate = Vec2Utils.plus(fromParentRelativeOffset, fromParentSize)
            val fromCoordinate = FloatMath.round(position)
            val fromParentMinusPos = Vec2Utils.plus(fromParentCoordinate, fromCoordinate)
            val toParent = lastWrapper(node)
            val toParentCoordinate = Vec2Utils.plus(node.positionIn(toParent, !clipBounds), toParent.position())
            val targetCoordinate = Vec2Utils.minus(fromParentMinusPos, toParentCoordinate)
            val pos = Offset.fromBits((Vec2Utils.x(targetCoordinate).toRawBits().toLong() shl 32) or (Vec2Utils.y(targetCoordinate).toRawBits().toLong() and 0xFFFFFFFF))
            return toParent.coordinator().wrappedBy()!!.localPositionOf(fromParent.coordinator().wrappedBy()!!, pos, clipBounds)
        }
        // For any other source type, the point maps into the last wrapper's lookahead space, minus
        // its position, plus where the source origin lands in the target coordinates.
        val t = lastWrapper(node)
        val fromParentPos = localPositionOf(t.lookaheadLayoutCoordinates(), position, clipBounds)
        val size = t.position()
        val actualPos = Offset.minus(fromParentPos, Offset.fromBits((Vec2Utils.x(size).toRawBits().toLong() shl 32) or (Vec2Utils.y(size).toRawBits().toLong() and 0xFFFFFFFF)))
        val targetLookaheadCords = t.coordinator().lookaheadCoordinates() ?: t.coordinator().coordinates()
        return Offset.plus(actualPos, targetLookaheadCords.localPositionOf(sourceCoordinates, Offset.zero(), clipBounds))
    }

    override fun localToScreen(position: Long): Long =
        coordinator.localToScreen(Offset.plus(position, calculateOffset))

    override fun localBoundingBoxOf(sourceCoordinates: LayoutCoordinates, clipBounds: Boolean): BoundingBox {
        return coordinator.localBoundingBoxOf(sourceCoordinates, clipBounds)
    }
}
