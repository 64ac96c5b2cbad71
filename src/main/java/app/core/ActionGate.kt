/*
 * Queues actions as handles and runs them all on drain; each enqueue also gives the queue a
 * callback that runs the constructor's action only while the lock flag is false.
 */
package app.core

class ActionGate(action: () -> Unit) {
    private val lock: AtomicBoolean = AtomicBoolean(false)
    private val pending: ActionQueue<ActionHandle> = ActionQueue()
    private val onIdle: () -> Unit = {
        if (!lock.value) action()
    }

    val isEmpty: Boolean
        get() = pending.isEmpty

    private fun runHandle(handle: ActionHandle) {
        handle.invoke()
    }

    fun drain() {
        // The flag is cleared before the handles run, so any onIdle call from then on runs the
        // constructor's action.
        lock.value = false
        pending.forEach(::runHandle)
    }

    fun enqueue(action: () -> Unit): Registration {
        val handle = ActionHandle(action = action)
        return pending.add(handle, onIdle)
    }

    private class ActionHandle(action: () -> Unit) : ActionQueue.Entry() {
        /**
         * Nullable so clear() can drop the action, after which invoke() does nothing.
         */
        private var action: (() -> Unit)? = action

        override fun clear() {
            action = null
        }

        override fun onError(e: Throwable) {
            throw e
        }

        operator fun invoke() {
            action?.invoke()
        }
    }
}
