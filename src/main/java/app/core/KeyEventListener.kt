/*
 * Lets a Scoped object receive key-down and key-up events as separate calls.
 */
package app.core

import android.view.KeyEvent

interface KeyEventListener : Scoped {

    fun onKeyDown(event: KeyEvent): Boolean
    fun onKeyUp(event: KeyEvent): Boolean
}
