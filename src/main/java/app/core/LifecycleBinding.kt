/*
 * Takes one state from the pool when built and returns it when the scope is left or abandoned.
 */
package app.core

internal class LifecycleBinding(private val provider: StatePool) : ScopeObserver {
    val state: PooledState = provider.acquire()

    override fun onEnter() = Unit

    override fun onLeave() { provider.release(state) }

    override fun onAbandon() { provider.release(state) }
}
