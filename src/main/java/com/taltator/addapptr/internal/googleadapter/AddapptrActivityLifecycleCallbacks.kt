/*
 * Passes every activity's resume, pause and destroy events on to the AddapptrEventRewarded it was
 * given and ignores all other lifecycle events.
 */
package com.taltator.addapptr.internal.googleadapter

import android.app.Activity
import android.app.Application
import android.os.Bundle

class AddapptrActivityLifecycleCallbacks(private val eventRewarded: AddapptrEventRewarded) : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        eventRewarded.onResume(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        eventRewarded.onPause(activity)
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    /**
     * Destroy is passed on for any activity, with no check of which one it is.
     */
    override fun onActivityDestroyed(activity: Activity) {
        eventRewarded.onDestroy(activity)
    }
}
