/*
 * Builds coroutine contexts that tie a wrapped job to the caller's job, and rejects header names
 * that fall in a reserved set.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.typeOf

internal val clientConfigKey = ContextKey<ClientConfig>(
    "client-config",
    TypeInfo(
        ClientConfig::class,
        try {
            typeOf<ClientConfig>()
        } catch (e: Throwable) {
            null
        }
    )
)

@OptIn(InternalCoroutinesApi::class)
public suspend fun CoroutineScope.attachContext(job: Job): CoroutineContext {
    val child = job.wrap()
    // The caller's job comes from the suspending context, not from the scope.
    val parent = kotlin.coroutines.coroutineContext[Job] ?: return coroutineContext + child + callContextKey
    // With onCancelling = true this fires as soon as the parent starts cancelling; the child's
    // completion then hands this handle to DisposeHandler.
    val cancellation = parent.invokeOnCompletion(onCancelling = true, handler = ContextCancellation(child))
    child.invokeOnCompletion(DisposeHandler(cancellation))
    return coroutineContext + child + callContextKey
}

public fun rejectReservedNames(keys: NamedValues) {
    // Throws once, listing every reserved name found; if none are found, nothing is thrown.
    val reserved = keys.headers.names().filter { it in ReservedNames.headerNames }
    if (reserved.isNotEmpty()) throw ReservedNameException(reserved.toString())
}

private val callContextKey = CallContextKey("call-context")
