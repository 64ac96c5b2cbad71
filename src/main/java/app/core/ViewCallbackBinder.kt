/*
 * Binds a view to a callback that can be replaced after construction.
 */
package app.core

import android.view.View

internal class ViewCallbackBinder(
    private val view: View,
    @Volatile private var callback: Resolvable<out Attributes>
) : CallbackBinding {
    override fun updateCallback(callback: Resolvable<out Attributes>) {
        // Because the field is @Volatile, the new callback is visible to reads on other threads.
        this.callback = callback
    }
}
