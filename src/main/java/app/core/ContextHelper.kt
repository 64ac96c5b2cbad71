package app.core

import android.content.Context

object ContextHelper {
    fun createFromContext(context: Context): ContextValue {
        // Nothing is kept between calls, so each call reads the context again.
        val value: Int = ContextIntReader.read(context)
        return ContextValue(value)
    }
}
