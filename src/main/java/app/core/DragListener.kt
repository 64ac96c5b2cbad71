/*
 * Routes platform drag events for a view into one shared drop-target state object, and notifies
 * registered card listeners when a drag begins. onDrag wraps each event and dispatches on its
 * action code to the matching drop-target handler. It passes the handler's answer back only for
 * drag start and drop; every other action returns false. Listeners are notified on start and
 * cleared when the drag ends, so they must be added again for each new drag.
 */
package app.core

import android.view.DragEvent
import android.view.View

internal class DragListener(
    private val onDragCallback: (DragTransferData, ShadowSize, (ShadowDrawScope) -> Unit) -> Boolean
) : View.OnDragListener, ListenerRegistry {
    private val dropTarget = DragTargetState()
    private val listeners = ListenerList<CardEventListener>()

    override fun addListener(listener: CardEventListener) {
        listeners.add(listener)
    }

    override fun containsListener(listener: CardEventListener): Boolean = listener in listeners

    /**
     * Hands out the same dropTarget instance instead of building a new one, so state changed by
     * onDrag shows through this holder.
     */
    val dragState: DragStateHolder = object : DragStateSource<DragTargetState>() {
        override fun create(): DragTargetState = dropTarget

        override fun update(node: DragTargetState) {}

        // Only this instance is equal to itself; the hash follows the shared drop target
        override fun equals(other: Any?): Boolean = other === this

        override fun hashCode(): Int = dropTarget.hashCode()
    }

    override fun onDrag(
        v: View,
        event: DragEvent
    ): Boolean {
        val wrappedEvent = DragEventWrapper(event)
        // Action codes follow DragEvent: 1 started, 2 location, 3 drop, 4 ended, 5 entered, 6
        // exited.
        val onDragCallbackState = when (event.action) {
            1 -> {
                val accepted = dropTarget.onDragStarted(wrappedEvent)
                listeners.forEach { it.onResume(wrappedEvent) }
                accepted
            }

            2 -> {
                dropTarget.onDragLocation(wrappedEvent)
                false
            }

            3 -> dropTarget.onDrop(wrappedEvent)
            4 -> {
                dropTarget.onDragEnded(wrappedEvent)
                listeners.clear()
                false
            }

            5 -> {
                dropTarget.onDragEntered(wrappedEvent)
                false
            }

            6 -> {
                dropTarget.onDragExited(wrappedEvent)
                false
            }

            else -> false
        }
        return onDragCallbackState
    }
}
