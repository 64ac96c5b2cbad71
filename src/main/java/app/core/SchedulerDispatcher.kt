/*
 * A coroutine dispatcher that sends every block to one ThreadPoolScheduler, built from the
 * constructor's pool sizes, idle time in nanoseconds and name.
 */
package app.core

open class SchedulerDispatcher(
    private val corePoolSize: Int,
    private val maxPoolSize: Int,
    private val idleTimeNanos: Long,
    private val schedulerName: String
) : BaseDispatcher() {
    /**
     * Created during construction, so the scheduler exists before any dispatch call.
     */
    private var scheduler: ThreadPoolScheduler = createScheduler()

    private fun createScheduler(): ThreadPoolScheduler {
        return ThreadPoolScheduler(corePoolSize, maxPoolSize, idleTimeNanos, schedulerName)
    }

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        scheduler.dispatch(block)
    }

    /**
     * Differs from dispatch only by passing tailDispatch as true.
     */
    override fun dispatchYield(context: CoroutineContext, block: Runnable) {
        scheduler.dispatch(block, tailDispatch = true)
    }

    /**
     * Gives callers outside coroutines direct control of the fair and tailDispatch flags.
     */
    fun submitRunnable(runnable: Runnable, fair: Boolean, tailDispatch: Boolean) {
        scheduler.dispatch(runnable, fair, tailDispatch)
    }

}
