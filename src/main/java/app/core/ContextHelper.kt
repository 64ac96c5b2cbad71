package app.core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

object ContextHelper {
    fun createFromContext(context: Context): ContextValue {
        // Nothing is kept between calls, so each call reads the context again.
        val value: Int = ContextIntReader.read(context)
        return ContextValue(value)
    }

    /** The color resource's value in the context's theme. */
    @JvmStatic
    fun getColorCompat(context: Context, @ColorRes colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

    /** Registers a receiver with the export flag newer Android versions require. */
    @JvmStatic
    fun registerReceiverCompat(context: Context, receiver: BroadcastReceiver, filter: IntentFilter, flags: Int): Intent? =
        ContextCompat.registerReceiver(context, receiver, filter, flags)
}
