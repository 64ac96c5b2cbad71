/*
 * Returns a display's full real size in pixels, including areas used by system decorations.
 */
package app.core

import android.graphics.Point
import android.view.Display

object ScreenSize {
    fun getScreenSize(display: Display): Point {
        val size = Point()
        display.getRealSize(size)
        return size
    }
}
