/*
 * Lets one coroutine suspend until resume is signalled, using a single atomic slot. a() arms a
 * null slot with the bkc.b() marker. await parks its continuation there. resume either wakes the
 * parked continuation or leaves bkc.c() so a later await returns at once. b() clears the slot.
 */
package app.core

import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import app.core.akc
import app.core.bkc
import app.core.n2
import app.core.o2

private class SuspendLatch : o2<akc<*>>() {

    // Holds null when free, one of the two markers, or a suspended continuation.
    private val waiter = AtomicReference<Any?>(null)

    override fun b(waiter: akc<*>): Array<out Continuation<Unit>?> {
        this.waiter.set(null)
        return n2.a
    }

    override fun a(waiter: akc<*>): Boolean {
        return when (this.waiter.get()) {
            null -> {
                this.waiter.set(bkc.b())
                true
            }
            else -> false
        }
    }

    suspend fun await() = suspendCancellableCoroutine<Unit> { continuation ->
        if (!waiter.compareAndSet(bkc.b(), continuation)) {
            continuation.resume(Unit)
        }
    }

    fun resume() {
        while (true) {
            when (val current = waiter.get()) {
                bkc.c(), null -> break
                bkc.b() -> if (waiter.compareAndSet(current, bkc.c())) break
                else -> if (waiter.compareAndSet(current, bkc.b())) {
                    @Suppress("UNCHECKED_CAST")
                    (current as Continuation<Unit>).resume(Unit)
                    break
                }
            }
        }
    }

    /**
     * Re-arms the slot and reports whether a resume was pending; because of the !!, it must not
     * run while the slot is null.
     */
    fun consumeCancel(): Boolean {
        val old = waiter.getAndSet(bkc.b())!!
        return old == bkc.c()
    }
}
