package app.core

import android.app.Activity
import android.graphics.Rect
import android.view.WindowManager

/**
 * Returns an activity's current window bounds from WindowManager metrics; currentWindowMetrics
 * needs API level 30 or higher.
 */
internal object WindowBoundsProvider : WindowBoundsSource {
    override fun getWindowBounds(activity: Activity): Rect {
        activity.getSystemService(WindowManager::class.java).currentWindowMetrics.bounds.let {
            return it
        }
    }
}
