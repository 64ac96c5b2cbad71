/*
 * Opens and closes Android trace sections; tokens are always null and ignored.
 */
package app.core

import android.os.Trace

object TraceSection {

    fun beginSection(name: String): Any? {
        Trace.beginSection(name)
        return null
    }

    fun endSection(token: Any?) {
        Trace.endSection()
    }

}
