/*
 * Drag-event callbacks where every lifecycle hook defaults to doing nothing and only
 * onPointerEvent must be implemented.
 */
package app.core

interface CardEventListener {
    fun onStart(event: DragEventWrapper) {}
    fun onResume(event: DragEventWrapper) {}
    fun onStop(event: DragEventWrapper) {}
    fun onDetach(event: DragEventWrapper) {}
    fun onDestroy(event: DragEventWrapper) {}
    fun onPointerEvent(event: DragEventWrapper): Boolean
}
