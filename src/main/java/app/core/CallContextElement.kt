/*
 * Carries a coroutine context inside another context, looked up through the companion object Key.
 */
package app.core

import kotlin.coroutines.CoroutineContext

class CallContextElement(val callContext: CoroutineContext) : CoroutineContext.Element {
    override val key: CoroutineContext.Key<*> get() = Key

    companion object Key : CoroutineContext.Key<CallContextElement>
}
