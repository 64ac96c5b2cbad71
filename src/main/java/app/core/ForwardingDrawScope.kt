/*
 * Runs draw modifier nodes against one shared CanvasDrawScope. drawNode points the delegate's
 * drawContext at a node's canvas, size, density, direction and layer, runs that node's draw with
 * this scope as receiver, then puts everything back. currentDrawNode holds the node being drawn.
 * drawContent uses it to move on to the draw nodes after that node, or to the coordinator's own
 * drawing when none follow. record carries the same node into a GraphicsLayer recording, and the
 * remaining DrawScope members forward to delegate.
 */
package app.core

/**
 * Draw scope that forwards all drawing to [delegate] and lets the current
 * draw modifier node draw the content that follows it.
 */
internal class ForwardingDrawScope(
    private val delegate: CanvasDrawScope = CanvasDrawScope(),
) : DrawScope by delegate, ContentDrawScope {

    /**
     * Holds the node whose draw is running, and is null outside a draw pass, which drawContent
     * rejects. drawNode and record set it and put the previous value back, so nested draws unwind
     * to the enclosing node.
     */
    private var currentDrawNode: DrawModifierNode? = null

    override fun drawContent() {
        val canvas = drawContext.canvas
        // Fails with an illegal-state error when no node is being drawn, for example when
        // drawContent is called from a lambda after drawNode has returned.
        val node = currentDrawNode ?: Preconditions.throwIllegalState(
            "Attempting to drawContent for a `null` node. This usually means that " +
                "a call to ContentDrawScope#drawContent() has been captured inside " +
                "a lambda, and is being invoked outside of the draw pass. Capturing the " +
                "scope this way is unsupported - if you are trying to record drawContent " +
                "with graphicsLayer.record(), make sure you are using the " +
                "GraphicsLayer#record function within DrawScope, instead of " +
                "the member function on GraphicsLayer."
        )
        // Draw the following draw nodes of this node, if there are any
        val head = NodeLookup.findFirstNode(node)
        // When following nodes exist, they are walked depth first. Otherwise the coordinator's
        // whole draw below is used.
        if (head != null) {
            // Delegating nodes are searched inside only when their kindSet shares a bit with this
            // mask. The coordinator lookups below pass the same value.
            val targetMask = IntIdentity.identity(4)
            var current: DragStateHolder.Node? = head
            // This explicit stack for delegate branches is allocated only when some delegating
            // node has two or more matching delegates, so a straight chain needs no allocation.
            var mutableVector: MutableVector<DragStateHolder.Node>? = null
            while (current != null) {
                // A draw modifier is drawn in full through drawSubtree, and its delegates are not
                // searched further here.
                if (current is DrawModifierNode) {
                    drawSubtree(current, canvas, drawContext.graphicsLayer)
                } else if ((current.kindSet and targetMask) != 0 && current is DelegatingNode) {
                    var child = current.delegate
                    var count = 0
                    while (child != null) {
                        if ((child.kindSet and targetMask) != 0) {
                            // Counts matching delegates. The first becomes current directly, and
                            // later ones force the stack into use.
                            count++
                            if (count == 1) {
                                current = child
                            } else {
                                if (mutableVector == null) {
                                    mutableVector = MutableVector(arrayOfNulls<DragStateHolder.Node>(16), 0)
                                }
                                // On the second match, the first match held in current moves onto
                                // the stack before the new child, and current is cleared so the
                                // pop below picks the next node. For example, matches A, B and C
                                // leave the stack as A, B, C with current null.
                                if (current != null) {
                                    mutableVector.add(current)
                                    current = null
                                }
                                mutableVector.add(child)
                            }
                        }
                        // Delegates are linked through child, so this walks the delegating node's
                        // whole delegate chain.
                        child = child.child
                    }

                    // With exactly one match, descent continues into it without touching the
                    // stack.
                    if (count == 1) continue
                }
                // After zero or several matches, or after a drawn node, the next pending node
                // comes from NodeTraversal.pop, which receives the stack even when it was never
                // allocated.
                current = NodeTraversal.pop(mutableVector)
            }
        } else {
            // With no following draw nodes, the coordinator for this node is found under the same
            // mask and draws the rest.
            var nodeCoordinator = NodeTraversal.requireCoordinator(node, IntIdentity.identity(4))
            // When this node is the coordinator's tail, the content belongs to the wrapped coordinator
            if (nodeCoordinator.tail === node.node) {
                nodeCoordinator = nodeCoordinator.wrapped!!
            }
            nodeCoordinator.performDraw(canvas, drawContext.graphicsLayer)
        }
    }

    override val layoutDirection: LayoutDirection
        get() = delegate.layoutDirection

    override val density: Float
        get() = delegate.density

    override val fontScale: Float
        get() = delegate.fontScale

    override val drawContext: DrawContext
        get() = delegate.drawContext

    /**
     * Draws one node in the space of its own coordinator. The coordinator's size, converted by
     * SizeConversions.toSize, becomes the canvas size passed to the layout node's
     * mDrawNode.drawNode, together with the caller's canvas and layer.
     */
    fun drawSubtree(drawModifierNode: DrawModifierNode, canvas: Canvas, graphicsLayer: GraphicsLayer?) {
        val node = NodeTraversal.requireCoordinator(drawModifierNode, IntIdentity.identity(4))
        val canvasSize = SizeConversions.toSize(node.size)
        node.layoutNode.mDrawNode.drawNode(canvas, canvasSize, node, drawModifierNode, graphicsLayer)
    }

    /**
     * Runs the same depth-first walk as drawContent from a given head. Each draw modifier found is
     * drawn by drawNode with the caller's coordinator and size rather than its own coordinator.
     */
    fun drawNodes(
        canvas: Canvas,
        canvasSize: Long,
        nodeCoordinator: NodeCoordinator,
        head: DragStateHolder.Node,
        graphicsLayer: GraphicsLayer?
    ) {
        val targetMask = IntIdentity.identity(4)
        var current: DragStateHolder.Node? = head
        var mutableVector: MutableVector<DragStateHolder.Node>? = null
        while (current != null) {
            if (current is DrawModifierNode) {
                drawNode(canvas, canvasSize, nodeCoordinator, current, graphicsLayer)
            } else if ((current.kindSet and targetMask) != 0 && current is DelegatingNode) {
                var child = current.delegate
                var count = 0
                while (child != null) {
                    if ((child.kindSet and targetMask) != 0) {
                        count++
                        if (count == 1) {
                            current = child
                        } else {
                            if (mutableVector == null) {
                                mutableVector = MutableVector(arrayOfNulls<DragStateHolder.Node>(16), 0)
                            }
                            if (current != null) {
                                mutableVector.add(current)
                                current = null
                            }
                            mutableVector.add(child)
                        }
                    }
                    child = child.child
                }

                if (count == 1) continue
            }
            current = NodeTraversal.pop(mutableVector)
        }
    }

    /**
     * The scope's context is switched to this node's canvas, size, density and direction for the
     * node's draw and then put back, so the shared delegate can serve each node in turn.
     */
    fun drawNode(
        canvas: Canvas,
        canvasSize: Long,
        nodeCoordinator: NodeCoordinator,
        drawModifierNode: DrawModifierNode,
        graphicsLayer: GraphicsLayer?
    ) {
        // The outer node is remembered so that a nested drawNode from inside this node's draw
        // restores it afterwards.
        val outerDrawNode = currentDrawNode
        currentDrawNode = drawModifierNode

        val scope: DrawScope = delegate
        val layoutDirection = nodeCoordinator.layoutDirection
        val previousDensity = scope.drawContext.density
        val previousLayoutDirection = scope.drawContext.layoutDirection
        val previousCanvas = scope.drawContext.canvas
        val previousSize = scope.drawContext.size
        val previousGraphicsLayer = scope.drawContext.graphicsLayer
        val context = scope.drawContext
        // The coordinator itself is supplied as the density, so dp conversions inside draw use
        // that coordinator.
        context.density = nodeCoordinator
        context.layoutDirection = layoutDirection
        context.canvas = canvas
        context.size = canvasSize
        context.graphicsLayer = graphicsLayer
        // The save here and the restore in finally keep transforms and clips made by the node from
        // reaching later nodes, even when draw throws.
        canvas.save()
        try {
            // Runs the node's draw with this forwarding scope as receiver. A drawContent call
            // inside it therefore reaches drawContent above with currentDrawNode set to this node.
            with(drawModifierNode) { this@ForwardingDrawScope.draw() }
        } finally {
            // The context fields are restored in the same finally, so a throwing draw still leaves
            // the shared delegate's context as it found it.
            canvas.restore()
            val restoreContext = scope.drawContext
            restoreContext.density = previousDensity
            restoreContext.layoutDirection = previousLayoutDirection
            restoreContext.canvas = previousCanvas
            restoreContext.size = previousSize
            restoreContext.graphicsLayer = previousGraphicsLayer
        }

        currentDrawNode = outerDrawNode
    }

    /**
     * Records block into graphicsLayer using this scope, so drawContent inside the recorded block
     * continues with the node that was being drawn when record was called.
     */
    override fun record(
        graphicsLayer: GraphicsLayer,
        size: Long,
        block: DrawScope.() -> Unit
    ) {
        // Captured at call time. The lambda installs this value whatever currentDrawNode holds
        // when the recording runs.
        val outerDrawNode = currentDrawNode
        graphicsLayer.record(this, layoutDirection, size) { recordingScope ->
            val previousDrawNode = currentDrawNode
            currentDrawNode = outerDrawNode
            try {
                val target: DrawScope = this@ForwardingDrawScope
                val density = recordingScope.drawContext.density
                val layoutDirection = recordingScope.drawContext.layoutDirection
                val canvas = recordingScope.drawContext.canvas
                val canvasSize = recordingScope.drawContext.size
                val layer = recordingScope.drawContext.graphicsLayer
                // The recording scope's canvas, size, density, direction and layer replace this
                // scope's context for the block, so block draws into the layer while this scope
                // stays the receiver.
                val previousDensity = target.drawContext.density
                val previousLayoutDirection = target.drawContext.layoutDirection
                val previousCanvas = target.drawContext.canvas
                val previousSize = target.drawContext.size
                val previousGraphicsLayer = target.drawContext.graphicsLayer
                val context = target.drawContext
                context.density = density
                context.layoutDirection = layoutDirection
                context.canvas = canvas
                context.size = canvasSize
                context.graphicsLayer = layer
                canvas.save()
                try {
                    target.block()
                } finally {
                    canvas.restore()
                    val restoreContext = target.drawContext
                    restoreContext.density = previousDensity
                    restoreContext.layoutDirection = previousLayoutDirection
                    restoreContext.canvas = previousCanvas
                    restoreContext.size = previousSize
                    restoreContext.graphicsLayer = previousGraphicsLayer
                }
            } finally {
                // Puts back the node that was current when the recording ran, even if block
                // throws.
                currentDrawNode = previousDrawNode
            }
        }
    }
}
