/*
 * Extension helpers that ask a screen's node to redraw, invalidate or remeasure, or to take a
 * layer-block listener.
 */
package app.core

fun Screen.showBottomSheet() {
    NodeLookup.coordinatorOf(this, NodeKind(2)).invalidateLayer()
}

fun Screen.hideBottomSheet() {
    NodeLookup.layoutNodeOf(this).invalidateMeasurements()
}

fun Screen.collapseBottomSheet() {
    NodeLookup.layoutNodeOf(this).requestRemeasure()
}

fun Screen.addSheetListener(listener: ((sheetState: MetricSource) -> Unit)?) {
    // The listener is installed only while the node is attached; otherwise the call does nothing.
    if (this.node.isAttached) {
        NodeLookup.coordinatorOf(this, NodeKind(2))
            .wrapped?.updateLayerBlock(listener, true)
    }
}
