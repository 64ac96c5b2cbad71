/*
 * Loads the main coroutine dispatcher through a loader and tests whether a dispatcher is a
 * MissingMainDispatcher.
 */
package app.core

object MainDispatcherHelper {
    private fun missingDispatcher(t: Throwable? = null, name: String? = null): MissingMainDispatcher {
        // A non-null cause is rethrown unchanged, so dispatchSafely surfaces the loader's own
        // exception; only a call without a cause raises the missing-module error.
        if (t != null) throw t
        throwMissingMainDispatcher()
    }

    fun isMissingDispatcher(mainDispatcher: MainDispatcher): Boolean =
        mainDispatcher.dispatcher is MissingMainDispatcher

    fun throwMissingMainDispatcher(): Nothing =
        error("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'")

    fun dispatchSafely(factory: DispatcherLoader, list: List<DispatcherLoader>): MainDispatcher =
        try {
            factory.load(list)
        } catch (e: Throwable) {
            missingDispatcher(e, factory.name)
        }
}
