/*
 * Applies and restores ThreadContextElement values around code running in a coroutine context.
 * initialState counts the elements, and updateThreadContext returns one of three shapes:
 * NO_THREAD_ELEMENTS for none, the single element's own saved value, or a ThreadState holding each
 * element's value. restoreThreadContext must be given what updateThreadContext returned and
 * handles the same three shapes.
 */
package app.core

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

val NO_THREAD_ELEMENTS = Sentinel("NO_THREAD_ELEMENTS")

@Suppress("UNCHECKED_CAST")
fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    if (oldState === NO_THREAD_ELEMENTS) return // very fast path when there are no thread context elements in scope

    if (oldState is ThreadState) {
        oldState.restore(context)
        return
    }

    // Single-element case: oldState is that element's own value, so the element is found again by
    // folding.
    val element =
        context.fold(null, findElementReducer) as ThreadContextElement<Any?>
    element.restoreThreadContext(context, oldState)
}

fun initialState(context: CoroutineContext): Any =
    context.fold<Any?>(0, countReducer)!!

/**
 * Counts the [ThreadContextElement]s in the given [CoroutineContext]; a single element is returned as itself.
 */
private val countReducer: (Any?, CoroutineContext.Element) -> Any? = { old, element ->
    if (element is ThreadContextElement<*>) {
        // Starting from 0, the first element replaces the count with itself; the next one is not
        // an Int, so it counts as 1 and gives 2, then 3, and so on.
        val count = old as? Int ?: 1
        if (count == 0) element else count + 1
    } else {
        old
    }
}

private val findElementReducer: (ThreadContextElement<*>?, CoroutineContext.Element) -> ThreadContextElement<*>? =
    { old, element ->
        when {
            // Keeps the first ThreadContextElement found.
            old != null -> old
            element is ThreadContextElement<*> -> element
            else -> null
        }
    }

fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    @Suppress("NAME_SHADOWING")
    val oldState = oldState ?: initialState(context)
    // With no elements there is nothing to update.
    if (oldState === 0) return NO_THREAD_ELEMENTS
    // An Int here means two or more elements, so each one's value goes into a ThreadState.
    if (oldState is Int)
        return context.fold(ThreadState(context, oldState), stateReducer)
    @Suppress("UNCHECKED_CAST")
    return (oldState as ThreadContextElement<Any?>).updateThreadContext(context)
}

private val stateReducer: (ThreadState, CoroutineContext.Element) -> ThreadState = { state, element ->
    if (element is ThreadContextElement<*>) {
        // Each element returns the value needed to restore it later, and the values are appended
        // in fold order.
        val newValue = element.updateThreadContext(state.context)
        state.append(element, newValue)
    }
    state
}
