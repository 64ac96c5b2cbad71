/*
 * Implements Google's Adapter and MediationRewardedAd interfaces on top of an AATKit
 * rewarded-video placement. loadRewardedAd registers activity lifecycle callbacks once on the
 * Application and reads the "parameter" server entry. It then initializes AATKitAdmobAdapter,
 * creates the placement and reloads it. On onHaveAd this object is handed to the load callback,
 * and the returned MediationRewardedAdCallback later gets open, start, complete, close and reward
 * events. showAd shows the placement and reports failure only when show() returns false. onDestroy
 * destroys the adapter and unregisters the callbacks so that a later load can register them again.
 */
package com.taltator.addapptr.internal.googleadapter

import android.app.Activity
import android.app.Application
import android.content.Context

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.mediation.Adapter
import com.google.android.gms.ads.mediation.InitializationCompleteCallback
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationConfiguration
import com.google.android.gms.ads.mediation.MediationRewardedAd
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration
import com.google.android.gms.ads.mediation.VersionInfo
import com.taltator.addapptr.AATKit
import com.taltator.addapptr.AATKitReward
import com.taltator.addapptr.PlacementSize
import com.taltator.addapptr.RewardedVideoPlacement
import com.taltator.addapptr.RewardedVideoPlacementListener

internal class AddapptrEventRewarded : Adapter(), MediationRewardedAd {

    private var loadCallback:MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback>? = null
    private var listener:MediationRewardedAdCallback? = null
    private var serverParameter:String? = null
    private var rewardedVideoPlacement:RewardedVideoPlacement? = null
    /**
     * Stops activityCallbacks from being registered twice; onDestroy resets it.
     */
    private var callbacksRegistered = false
    /**
     * Built with this adapter instance and registered on the Application by
     * registerActivityLifecycleCallbacks.
     */
    private val activityCallbacks = AddapptrActivityLifecycleCallbacks(this)

    companion object {
        // Key in serverParameters holding the AATKit config string.
        const val PARAMETER = "parameter"
    }

    override fun getSDKVersionInfo(): VersionInfo {
        return createVersionInfo(AATKitAdmobAdapter.getSdkVersion())
    }

    override fun getVersionInfo(): VersionInfo {
        return createVersionInfo(AATKitAdmobAdapter.getVersion())
    }

    // Expects a "major.minor.micro" version string
    private fun createVersionInfo(version: String): VersionInfo {
        // For "1.2.3" this gives VersionInfo(1, 2, 3); parts after the third are ignored, fewer
        // than three parts throw IndexOutOfBoundsException and a non-numeric part throws
        // NumberFormatException.
        val parts = version.split('.')
        return VersionInfo(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]))
    }

    override fun initialize(context: Context, initializationCompleteCallback: InitializationCompleteCallback, mediationConfigurations: MutableList<MediationConfiguration>) {
        // Reports success at once; AATKit is actually initialized per load through
        // initializeIfNeeded.
        initializationCompleteCallback.onInitializationSucceeded()
    }

    private fun createAATKitListener() = object: RewardedVideoPlacementListener {
        override fun onHaveAd() {
            // onSuccess returns the callback used for every later event; until then listener is
            // null and those events are dropped.
            listener = loadCallback?.onSuccess(this@AddapptrEventRewarded)

        }
        override fun onNoAd() {
            loadCallback?.onFailure(AdError(1, "AATKit couldn't load ad", "addapptr.com"))
        }
        override fun onResumeAfterAd() {
            // Completion is reported on every resume after an ad, before close, whether or not a
            // reward was earned.
            listener?.onVideoComplete()
            listener?.onAdClosed()
        }
        override fun onPauseForAd() {
            listener?.onAdOpened()
            listener?.onVideoStart()
        }

        override fun onUserEarnedIncentive(aatKitReward: AATKitReward?) {
            // A null AATKit reward is passed on as a default AddapptrRewardItem.
            listener?.onUserEarnedReward(if (aatKitReward != null) {
                AddapptrRewardItem(aatKitReward.name, aatKitReward.value)
            } else {
                AddapptrRewardItem()
            })
        }
    }

    private fun registerActivityLifecycleCallbacks(context: Context) {
        val applicationContext = context.applicationContext
        // If the application context is not an Application, the flag stays false and the next load
        // tries again.
        if (!callbacksRegistered && applicationContext is Application) {
            applicationContext.registerActivityLifecycleCallbacks(activityCallbacks)
            callbacksRegistered = true
        }
    }

    override fun loadRewardedAd(adConfiguration: MediationRewardedAdConfiguration, adLoadCallback: MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback>) {
        registerActivityLifecycleCallbacks(adConfiguration.context)
        // A missing or non-String parameter fails the load without creating a placement, though
        // lifecycle callbacks are already registered.
        when (val parameter = adConfiguration.serverParameters[PARAMETER]) {
            is String -> {
                serverParameter = parameter
                loadCallback = adLoadCallback
                val adapter = AATKitAdmobAdapter
                val configJson = adapter.createConfigJson(parameter)
                adapter.initializeIfNeeded(configJson, adConfiguration.context)
                rewardedVideoPlacement = AATKit.createRewardedVideoPlacement(adapter.getPlacementName(configJson, PlacementSize.RewardedVideo))
                rewardedVideoPlacement?.listener = createAATKitListener()
                rewardedVideoPlacement?.reload()
            }
            else -> adLoadCallback.onFailure(AdError(1, "AATKit server parameter missing", "addapptr.com"))
        }
    }

    fun onDestroy(activity: Activity) {
        AATKitAdmobAdapter.destroy()
        // With a null application the callbacks stay registered and the flag stays true.
        activity.application?.let {
            it.unregisterActivityLifecycleCallbacks(activityCallbacks)
            callbacksRegistered = false
        }
    }

    fun onPause(activity: Activity) {
        AATKitAdmobAdapter.pause(activity)
    }

    fun onResume(activity: Activity) {
        AATKitAdmobAdapter.resume(activity)
    }

    override fun showAd(context: Context) {
        // With no placement, show() gives null, and null == false is false, so no failure is
        // reported.
        if (rewardedVideoPlacement?.show() == false) listener?.onAdFailedToShow(AdError(1, "AATKit couldn't show ad", "addapptr.com"))
    }
}
