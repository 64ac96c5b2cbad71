/*
 * Wraps a list of pointer changes and an optional raw event, and reads the platform MotionEvent
 * from it to compute classification, buttons, modifiers and an event kind. All values except
 * motionEvent are fixed when the object is built. When no MotionEvent is present, the kind is
 * worked out from the pointer changes instead.
 */
package app.core

import android.os.Build
import android.view.MotionEvent

class PointerEventInfo(
    val pointers: List<PointerChange>,
    val source: RawPointerEvent?,
) {
    val motionEvent: MotionEvent?
        get() = source?.motionEvent()

    /**
     * Below API 29 this is always 0, and on newer APIs it is CLASSIFICATION_NONE when no
     * MotionEvent is present.
     */
    val classification: Int =
        if (Build.VERSION.SDK_INT >= 29) {
            motionEvent?.classification ?: MotionEvent.CLASSIFICATION_NONE
        } else {
            0
        }
    val buttons: Int = PointerButtonFlags.fromButtonState(motionEvent?.buttonState ?: 0)
    val modifiers: Int = KeyboardModifierFlags.fromMetaState(motionEvent?.metaState ?: 0)
    /**
     * This is computed once at construction, after pointers is set, but it stays mutable for
     * callers.
     */
    var type: Int = resolveEventType()

    private fun resolveEventType(): Int {
        val event = motionEvent
        if (event != null) {
            return when (event.actionMasked) {
                MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP ->
                    PointerEventKind.Companion.release()
                MotionEvent.ACTION_MOVE ->
                    PointerEventKind.Companion.move()
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN ->
                    PointerEventKind.Companion.press()
                MotionEvent.ACTION_HOVER_ENTER ->
                    PointerEventKind.Companion.enter()
                MotionEvent.ACTION_HOVER_EXIT ->
                    PointerEventKind.Companion.exit()
                MotionEvent.ACTION_HOVER_MOVE ->
                    PointerEventKind.Companion.move()
                MotionEvent.ACTION_SCROLL ->
                    PointerEventKind.Companion.scroll()
                else -> PointerEventKind.Companion.other()
            }
        }
        // Without a MotionEvent, derive the type from the pointer changes.
        pointers.forEach { pointer ->
            if (PointerChangeChecks.changedToUp(pointer)) {
                return PointerEventKind.Companion.release()
            }
            if (PointerChangeChecks.changedToDown(pointer)) {
                return PointerEventKind.Companion.press()
            }
        }
        return PointerEventKind.Companion.move()
    }

    /**
     * With no source, motionEvent is null, so the type comes only from the pointer changes and
     * buttons and modifiers are built from 0.
     */
    constructor(pointers: List<PointerChange>) : this(pointers, null)
}
