package com.valtator.render

import android.content.Context
import app.core.Ad2
import app.core.DelayedRenderer

public object NativeRendererFactory : Renderer.ContextRenderer {
    // Delay the timer by 5000 ms by default
    @JvmField
    public var defaultDelay: Int = 5000
    @JvmField
    public var timeoutMillis: Int = 0
    /**
     * A value of -1 or less means no override, so render() uses defaultDelay.
     */
    @JvmField
    public var delayOverride: Int = -1

    @JvmField
    public var rewardedEnabled: Boolean = false

    @JvmField
    public var rewardedDelay: Int = 0

    @JvmField
    public var rewardedTimeout: Int = 0

    @JvmStatic
    public fun setRenderTimeoutSeconds(seconds: Int) {
        // Negative seconds count as 0, and 3 seconds gives 3000 ms.
        this.timeoutMillis = seconds.coerceAtLeast(0) * 1000
    }

    /**
     * Overrides the delay in milliseconds for the next rendered ad. A value of 0 or greater
     * sets the delay; a negative value uses the default of 5000 ms.
     */
    @JvmStatic
    public fun setDelayOverride(delay: Int) {
        this.delayOverride = delay
    }

    override fun render(ad: Ad2, context: Context): AdController {
        // Rewarded ads get a timeout of at least 5000 ms
        val minTimeout = if (ad.extras["is_rewarded"].toBoolean()) {
            5000
        } else {
            0
        }
        // A rewarded ad with timeoutMillis 2000 gets 5000, and a non-rewarded one keeps 2000.
        return DelayedRenderer(
            ad = ad,
            fixedDelay = if (delayOverride > -1) delayOverride else defaultDelay,
            timeoutMillis = timeoutMillis.coerceAtLeast(minTimeout),
        ).also {
            // Both overrides are reset after each render, so they apply only to the next ad.
            delayOverride = -1
            timeoutMillis = 0
        }
    }
}
