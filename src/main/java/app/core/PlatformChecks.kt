/*
 * Runtime guards: one throws when called on the main thread, and the other reports whether the
 * context holds a permission.
 */
package app.core

import android.content.Context
import android.content.pm.PackageManager
import android.os.Looper
import android.os.NetworkOnMainThreadException

fun assertNotMainThread() {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        throw NetworkOnMainThreadException()
    }
}

fun Context.hasPermission(permission: String): Boolean {
    return ColorHelper.checkPermission(this, permission) == PackageManager.PERMISSION_GRANTED
}
