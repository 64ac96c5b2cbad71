/*
 * Applies a graphics-layer block to the wrapped content. Measuring passes the child's size through
 * and places the child at the origin inside a layer that block configures. Semantics report the
 * layer's shape when that layer clips. Both paths read the mutable block field, so after replacing
 * it, call invalidateLayerBlock to push the new block to the layer.
 */
package app.core

internal class BlockGraphicsLayerModifier(
    var block: GraphicsLayerScope.() -> Unit
) : LayoutModifier, Modifier.Node(), DrawModifierNode {

    override val isImportantForBounds: Boolean = false

    override val shouldAutoInvalidate: Boolean
        get() = false

    /**
     * Re-applies the current block through updateLayerBlock, so the layer picks up changes to the
     * block field.
     */
    fun invalidateLayerBlock() {
        updateLayerBlock(block)
    }

    override fun SemanticsPropertyReceiver.applySemantics() {
        if (UiFlags.isShapeSemanticsEnabled) {
            // Kind 2 selects the layout coordinator
            val coordinator = requireCoordinator(NodeKind<LayoutModifier>(2))
            val layerShape: Shape
            val clip: Boolean
            // With no layer on the coordinator, shape and clip come from running block on a
            // reused, reset scope sized to the coordinator; otherwise the layer's own values are
            // used.
            if (!coordinator.hasLayer) {
                if (sharedLayerScope == null) {
                    sharedLayerScope = ReusableGraphicsLayerScope()
                } else {
                    sharedLayerScope!!.reset()
                }
                val scope = sharedLayerScope!!
                scope.graphicsDensity = coordinator.layoutNode.density
                scope.size = coordinator.size.toSize()
                // Keeps state reads made inside block from being recorded as dependencies of the
                // semantics pass.
                Snapshot.withoutReadObservation {
                    block.invoke(scope)
                }
                layerShape = scope.shape
                clip = scope.clip
            } else {
                layerShape = coordinator.layerShape
                clip = coordinator.layerClip
            }
            // The shape semantic is set only when clipping; a non-clipping layer leaves shape
            // untouched.
            if (clip) {
                shape = layerShape
            }
        }
    }

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        val placeable = measurable.measure(constraints)
        return layout(placeable.width, placeable.height) {
            // The layer wraps the child at offset 0,0, so the modifier adds no size or offset of
            // its own.
            placeable.placeWithLayer(
                0,
                0,
                layerBlock = block
            )
        }
    }

    override fun toString(): String {
        return "BlockGraphicsLayerModifier(block=$block)"
    }
}
