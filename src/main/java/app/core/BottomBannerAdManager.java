/*
 * Decides when the bottom banner asks GamAdManager for a new ad, using one delayed refreshRunnable
 * on a main-looper Handler. scheduleRefresh is the only place that posts that runnable, and it
 * always removes any pending copy first; refreshScheduled mirrors whether one is queued. Each tick
 * passes gates in turn: ads disabled, background, a blocking reason, then the minimum view time
 * since onViewStarted. forceRefresh adds checks for a request in progress and for time since
 * onRequestStarted. onGamResult starts the next cycle, the background and foreground hooks stop
 * and restart it, and onInterstitialChanged blocks ticks while an interstitial is up.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class BottomBannerAdManager {

    private static BottomBannerAdManager instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean isForeground = true;
    private boolean interstitialShowing = false;
    /**
     * True only while refreshRunnable is posted: set when scheduleRefresh posts it and cleared by
     * the tick itself, scheduleRefresh and cancelRefresh, so cancelRefresh logs only when a timer
     * really existed.
     */
    private boolean refreshScheduled = false;
    /**
     * Both timestamps are wall-clock millis, zero until onViewStarted or onRequestStarted and
     * zeroed again by onSlotDestroyed.
     */
    private long lastViewStartMs = 0;
    private long lastRequestMs = 0;

    private final Runnable refreshRunnable = () -> {
        refreshScheduled = false;
        AdSlotLogger.log("BOTTOM", "tick");
        if (PremiumUtils.isAdsDisabled()) {
            AdSlotLogger.log("BOTTOM", "skipped: ads disabled");
            return;
        }
        // Returns without rescheduling; onForeground posts the next timer when the app comes back.
        if (!isForeground) {
            AdSlotLogger.log("BOTTOM", "skipped: app in background (scheduled on resume)");
            return;
        }
        String blockReason = getBlockReason();
        // A blocked tick is retried after the regular delay instead of being dropped, so the chain
        // keeps running while an interstitial or dialog is up.
        if (blockReason != null) {
            scheduleRefresh(AdTimings.getBottomDelayMillis(), "postponed, " + blockReason);
            return;
        }
        // Whatever remainingMillis reports as left becomes the next delay, so the tick lands when
        // the view time is reached rather than a whole cycle later.
        long waitMs = AdTimings.remainingMillis(lastViewStartMs, AdTimings.getBottomMinViewMillis());
        if (waitMs > 0) {
            scheduleRefresh(waitMs, "postponed, min view time not reached");
            return;
        }
        // False means no request was started, so the retry is scheduled here; otherwise the timer
        // chain would end at this tick.
        if (!GamAdManager.getInstance().refreshBanner())
            scheduleRefresh(AdTimings.getBottomDelayMillis(), "refresh not started");
    };

    private BottomBannerAdManager() {
    }

    public static synchronized BottomBannerAdManager getInstance() {
        if (instance == null) {
            instance = new BottomBannerAdManager();
        }
        return instance;
    }

    /**
     * Checks run in order and the first failure wins; null means a refresh may go ahead, and the
     * reason text only goes into logs and timer messages.
     */
    private String getBlockReason() {
        if (interstitialShowing) {
            return "interstitial is showing";
        }
        View container = GamAdManager.getInstance().getBottomContainer();
        if (container == null) {
            return "no container";
        }
        if (!container.isShown()) {
            return "bottom banner not shown";
        }
        if (!container.hasWindowFocus()) {
            return "window has no focus (dialog / full screen on top)";
        }
        return null;
    }

    private boolean isBannerVisible() {
        View container = GamAdManager.getInstance().getBottomContainer();
        return container != null && container.isShown();
    }

    private final Runnable interstitialTimeoutRunnable = () -> resetInterstitialFlag();

    /**
     * Runs 120 s after the last 'shown' call unless onInterstitialChanged removed it, clearing a
     * flag that would otherwise block every tick.
     */
    private void resetInterstitialFlag() {
        if (interstitialShowing) {
            interstitialShowing = false;
            AdSlotLogger.log("BOTTOM", "interstitial flag reset by safety timeout (no 'closed' event in 120s)");
        }
    }

    /**
     * Removes any pending tick first, so at most one is queued. When ads are disabled, refresh is
     * off or the app is in background, it returns with no timer at all, and the cycle stays
     * stopped until a later call schedules again.
     */
    private void scheduleRefresh(long delayMillis, String reason) {
        handler.removeCallbacks(refreshRunnable);
        refreshScheduled = false;
        if (PremiumUtils.isAdsDisabled()) {
            AdSlotLogger.log("BOTTOM", "no timer: ads disabled");
            return;
        }
        if (!AdTimings.isBottomEnabled()) {
            AdSlotLogger.log("BOTTOM", "no timer: refresh off (bottomBannerReload = 0)");
            return;
        }
        if (!isForeground) {
            AdSlotLogger.log("BOTTOM", "no timer: app in background (scheduled on resume)");
            return;
        }
        refreshScheduled = true;
        handler.postDelayed(refreshRunnable, delayMillis);
        AdSlotLogger.log("BOTTOM", "timer scheduled in " + toSeconds(delayMillis) + "s (" + reason + ")");
    }

    private static long toSeconds(long delayMillis) {
        return Math.round(delayMillis / 1000.0);

    }

    public void cancelRefresh(String reason) {
        handler.removeCallbacks(refreshRunnable);
        if (refreshScheduled) {
            AdSlotLogger.log("BOTTOM", "timer cancelled (" + reason + ")");
        }
        refreshScheduled = false;
    }

    /**
     * A skipped forced refresh never reschedules; the existing timer, if any, keeps running.
     */
    public void forceRefresh(String source) {
        if (!PreferencesManager.isBottomAdForce() || PremiumUtils.isAdsDisabled())
            return;
        if (!isForeground) {
            AdSlotLogger.log("BOTTOM", "forced refresh skipped (" + source + "): app in background");
            return;
        }
        String blockReason = getBlockReason();
        if (blockReason != null) {
            AdSlotLogger.log("BOTTOM", "forced refresh skipped (" + source + "): " + blockReason);
            return;
        }
        if (GamAdManager.getInstance().isRequestInProgress()) {
            AdSlotLogger.log("BOTTOM", "forced refresh skipped (" + source + "): request in progress");
            return;
        }
        long waitMs = AdTimings.remainingMillis(lastViewStartMs, AdTimings.getBottomMinViewMillis());
        if (waitMs > 0) {
            AdSlotLogger.log("BOTTOM", "forced refresh skipped (" + source + "): min view time not reached, " + toSeconds(waitMs) + "s left");
            return;
        }
        long sinceLastRequest = getTimeSinceLastRequest();
        if (sinceLastRequest > 0) {
            AdSlotLogger.log("BOTTOM", "forced refresh skipped (" + source + "): last request was less than " + AdTimings.getBottomMinViewSeconds() + "s ago, " + toSeconds(sinceLastRequest) + "s left");
            return;
        }
        AdSlotLogger.log("BOTTOM", "FORCED refresh (" + source + ")");
        // The pending timer is cancelled before the request so a tick cannot start a second
        // refresh right after this one.
        cancelRefresh("forced refresh");
        if (!GamAdManager.getInstance().refreshBanner())
            scheduleRefresh(AdTimings.getBottomDelayMillis(), "forced refresh not started");
    }

    /**
     * Gives what remainingMillis reports for lastRequestMs against the minimum view time;
     * forceRefresh treats any positive value as too soon, and onForeground uses it directly as a
     * delay.
     */
    long getTimeSinceLastRequest() {
        return AdTimings.remainingMillis(lastRequestMs, AdTimings.getBottomMinViewMillis());
    }

    public boolean isForeground() {
        return isForeground;
    }

    public void onBackground() {
        isForeground = false;
        if (refreshScheduled) {
            cancelRefresh("app in background");
        }
        LifecycleRequestManager.getInstance().startAll();
    }

    public void onForeground() {
        isForeground = true;
        // With an ad in the slot the normal delay applies; with an empty slot and no request
        // running, only the rest of the interval since the last request is waited.
        if (!refreshScheduled && GamAdManager.getInstance().hasAnyAd() && isBannerVisible()) {
            scheduleRefresh(AdTimings.getBottomDelayMillis(), "app resumed");
        } else if (!refreshScheduled && !GamAdManager.getInstance().hasAnyAd() && !GamAdManager.getInstance().isRequestInProgress() && isBannerVisible()) {
            long delay = getTimeSinceLastRequest();
            scheduleRefresh(delay, "app resumed, slot is empty");
        }
        LifecycleRequestManager.getInstance().stopAll();

    }

    public void onViewStarted() {
        lastViewStartMs = System.currentTimeMillis();
    }

    public void onSlotDestroyed() {
        cancelRefresh("bottom slot destroyed");
        lastViewStartMs = 0;
        lastRequestMs = 0;
    }

    public void onGamResult() {
        scheduleRefresh(AdTimings.getBottomDelayMillis(), "after GAM result");
    }

    public void onRequestStarted() {
        lastRequestMs = System.currentTimeMillis();
    }

    void scheduleFirstRequest(long delayMillis) {
        scheduleRefresh(delayMillis, "first request postponed, last request was less than " + AdTimings.getBottomMinViewSeconds() + "s ago");
    }

    public void onInterstitialChanged(boolean shown) {
        interstitialShowing = shown;
        AdSlotLogger.log("BOTTOM", "interstitial " + (shown ? "shown" : "closed"));
        // Each call drops the earlier safety timeout; only 'shown' arms a new 120 s one.
        handler.removeCallbacks(interstitialTimeoutRunnable);
        if (shown) {
            handler.postDelayed(interstitialTimeoutRunnable, 120000);
        }
    }

}
