/*
 * Identity function that returns the given key event unchanged.
 */
package app.core

import android.view.KeyEvent

fun passThrough(event: KeyEvent): KeyEvent = event
