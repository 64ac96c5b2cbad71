/*
 * Runs jobs on the Android main thread by posting each runnable to a main-looper Handler.
 */
package com.ogury.ad.async

import android.os.Handler
import android.os.Looper

internal class MainThreadScheduler : Scheduler {

    private val mainThreadHandler = Handler(Looper.getMainLooper())

    override fun scheduleJob(runnable: Runnable) {
        mainThreadHandler.post(runnable)

    }
}
