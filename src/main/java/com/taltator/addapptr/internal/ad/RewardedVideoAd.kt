/*
 * Base for rewarded fullscreen ads that holds optional server-side verification info; subclasses
 * can read it, but only this module's setter can change it.
 */
package com.taltator.addapptr.internal.ad

import androidx.annotation.RestrictTo

import com.taltator.addapptr.RewardedAdSSVInfo

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
abstract class RewardedVideoAd : FullscreenAd() {

    companion object {
        const val REWARDED_VIDEO_TAG = "RewardedVideo"
    }

    protected var info: RewardedAdSSVInfo? = null
        private set

    /**
     * @suppress Internal API - do not use outside of AATKit module.
     */
    internal open fun setRewardedAdSSVInfo(info: RewardedAdSSVInfo?) {
        this.info = info
    }
}
