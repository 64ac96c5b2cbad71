/*
 * Registers a back-press callback built from a lambda whose receiver is the callback itself, so
 * the lambda can disable or remove it.
 */
package app.core

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.LifecycleOwner

fun OnBackPressedDispatcher.addOnBackPressedCallback(
    owner: LifecycleOwner? = null,
    enabled: Boolean = true,
    onBackPressed: OnBackPressedCallback.() -> Unit,
): OnBackPressedCallback {
    val callback = object : OnBackPressedCallback(enabled) {
        override fun handleOnBackPressed() {
            this.onBackPressed()
        }
    }
    // With an owner, registration follows that owner's lifecycle. Without one, the callback stays
    // until it is removed through the returned object.
    owner?.also { addCallback(it, callback) } ?: addCallback(callback)
    return callback
}
