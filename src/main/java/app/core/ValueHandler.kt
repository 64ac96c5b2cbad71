/*
 * Contract for consuming values in a coroutine context and comparing them.
 */
package app.core

import kotlin.coroutines.CoroutineContext

interface ValueHandler<T> {

    val context: CoroutineContext

    fun handle(value: Any?)

    fun isEquivalent(a: Any, b: Any?): Boolean

}
