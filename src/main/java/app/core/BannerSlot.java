package app.core;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;

/**
 * Refresh logic for one MREC banner slot: GAM is requested first, Nimbus fills in when GAM fails.
 */
class BannerSlot {

    /**
     * Counter for slot ids - the id tags every log line of the slot.
     */
    private static int nextSlotId = 1;

    /**
     * Assigned once per instance in construction order, so the first slot created logs as 1.
     */
    final int slotId = nextSlotId++;

    /**
     * The placeholder the slot frame is added to.
     */
    final ViewGroup container;

    /**
     * Placement name passed to the Nimbus request and shown in the creation log.
     */
    final String slotName;

    /**
     * Collapse the placeholder to 0 height (and 0 vertical margins) while no ad is shown.
     */
    private final boolean collapseWhenEmpty;

    /**
     * Passed to the Nimbus request (inline video allowed).
     */
    private final boolean allowVideo;

    /**
     * True while the collapse applied to the container is in effect (placeholder height set to 0).
     * savedHeight / savedTopMargin / savedBottomMargin hold the visible state, restored when an ad shows.
     */
    private boolean containerCollapsed = false;

    /**
     * Meaningful only while containerCollapsed is true: written when collapsing and read back when
     * restoring.
     */
    private int savedHeight;

    private int savedTopMargin;

    private int savedBottomMargin;

    /**
     * Holds every ad view of this slot. All ad views are FrameLayout children of this frame.
     */
    private final FrameLayout slotFrame;

    /**
     * Every timer, watchdog and posted error callback of the slot runs on the main thread through
     * this handler.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Reused for every visibility check, so scroll-change callbacks don't allocate.
     */
    private final Rect visibleRect = new Rect();

    /**
     * Currently displayed GAM ad (AdManagerAdView). null = not shown.
     */
    private  AdManagerAdView gamAd;

    /**
     * Currently displayed Nimbus ad. null = not shown.
     */
    private ViewContainer nimbusAd;

    /**
     * Hidden GAM view waiting for its callback.
     */
    private AdManagerAdView pendingGamAd;

    /**
     * Hidden Nimbus view waiting for its callback (at most one request at a time).
     */
    private ViewContainer pendingNimbusAd;

    /**
     * True from loadAd until the load, failure or 15s watchdog resolves it. While true,
     * startRefresh refuses and GAM callbacks for this slot are accepted.
     */
    private boolean gamRequestInFlight = false;

    /**
     * Debug fail mode: a GAM fill is treated as a failure.
     */
    private boolean gamForcedFail = false;

    /**
     * True while a Nimbus video plays; the refresh waits until it completes / is skipped
     * (or the 120s safety timeout fires).
     */
    private boolean nimbusVideoActive = false;

    /**
     * When the current ad was shown (System.currentTimeMillis()). 0 = nothing shown yet.
     */
    private long lastShownAt = 0;

    /**
     * Tracks whether refreshTask is posted. refreshIfIdle uses it so an existing timer is not
     * restarted.
     */
    private boolean refreshScheduled = false;

    /**
     * The refresh is due but waits until the slot is visible again.
     */
    private boolean refreshDue = false;

    /**
     * The slot's screen is covered by another screen - no refresh requests.
     */
    private boolean screenPaused = false;

    /**
     * Never cleared. Once set, every entry point returns early.
     */
    private boolean destroyed = false;

    /**
     * True while destroy() removes the slot frame (its detach callback fires during that call).
     */
    private boolean destroying = false;

    /**
     * Registered on each rendered controller. Events from a view that is no longer current only
     * log, except DESTROYED, which always clears the tag.
     */
    private void attachRenderListener(ViewContainer nimbusView, com.valtator.render.AdController controller) {
        controller.listeners().add(new com.valtator.render.AdController.AdControllerListener() {
            @Override
            public void onEvent(@NonNull com.valtator.render.VideoEvent event) {
                switch (event) {
                    case IMPRESSION:
                        log("Nimbus -> Impression, view=" + identityHash(nimbusView));
                        break;
                    case CLICKED:
                        log("Nimbus -> Click, view=" + identityHash(nimbusView));
                        break;

                    case COMPLETED:
                    case SKIPPED:
                        // Only the displayed view with the video flag set may end the video wait.
                        // Events from replaced views change nothing.
                        if (nimbusView == nimbusAd && nimbusVideoActive) {
                            setVideoActive(false);
                            log("Nimbus video " + event.name().toLowerCase());
                            refreshIfDue("video " + event.name().toLowerCase());
                        }
                        break;

                    case PAUSED:
                    case RESUMED:
                    case MIDPOINT:
                    case FIRST_QUARTILE:
                    case THIRD_QUARTILE:
                        log("Nimbus video -> " + event.name().toLowerCase()
                                + ", view=" + identityHash(nimbusView)
                                + (nimbusView == nimbusAd ? "" : " (not current)"));
                        break;

                    case VOLUME_CHANGED:
                        log("Nimbus video -> volume " + controller.getVolume() + ", view=" + identityHash(nimbusView));
                        break;

                    case DESTROYED:
                        // Drops the controller stored as the view's tag when it rendered.
                        nimbusView.setTag(null);
                        break;
                }
            }

            @Override
            public void onError(@NonNull RenderError adError) {
                log("Nimbus rendering error (" + adError.getMessage() + "), view=" + identityHash(nimbusView));
                controller.load();
                // Posted, so the current/video check runs on the main thread after this callback
                // returns.
                handler.post(() -> handleVideoError(nimbusView));
            }

            private void handleVideoError(ViewContainer view) {
                if (view == nimbusAd && nimbusVideoActive) {
                    setVideoActive(false);
                    refreshIfDue("video rendering error");
                }
            }
        });
    }

    // --- Lifecycle / state flags ---

    private String describeView(AdManagerAdView gamView) {
        // Used only for log text. Current is checked before pending.
        if (gamView == gamAd) {
            return "current";
        }

        if (gamView == pendingGamAd) {
            return "pending";
        }

        return "STALE, ignored";
    }

    /**
     * Watchdogs: a request without any callback after 15s is treated like its failure callback.
     */
    private Runnable gamTimeoutTask;

    private Runnable nimbusTimeoutTask;

    // --- Scroll visibility detection ---

    private ViewTreeObserver scrollObserver;

    /**
     * True when the Nimbus response is a video - the video is muted once rendered.
     */
    private boolean videoMuted = false;

    /**
     * Kept as fields so removeCallbacks cancels the exact instance that was posted. A fresh method
     * reference would not match.
     */
    private final Runnable videoSafetyTask = this::onVideoSafetyTimeout;

    private final Runnable refreshTask = this::onRefreshTick;

    private final ViewTreeObserver.OnScrollChangedListener scrollListener = this::onScrolledIntoView;

    BannerSlot(ViewGroup container, String slotName, boolean screenPaused,
               boolean collapseWhenEmpty, boolean allowVideo) {
        this.container = container;
        this.slotName = slotName;
        this.screenPaused = screenPaused;
        this.collapseWhenEmpty = collapseWhenEmpty;
        this.allowVideo = allowVideo;

        // Full width, wrapped height - the ad views inside are centered horizontally.
        slotFrame = new FrameLayout(container.getContext());
        slotFrame.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Detach drops the scroll observer, because the frame's ViewTreeObserver can change across
        // detach and attach.
        slotFrame.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(@NonNull View v) {
                // A due refresh runs once the slot is really visible, one frame after attaching.
                if (refreshDue) {
                    // deferRefresh only hooks scrolling while attached, so a refresh that became
                    // due while detached is hooked here.
                    attachScrollObserver();
                    slotFrame.post(()->logAttached());
                }
            }

            private void logAttached() {
                refreshIfDue("attached to screen");
            }

            @Override
            public void onViewDetachedFromWindow(@NonNull View v) {
                detachScrollObserver();
            }
        });
        // The frame is added at once. Ad views go into it later, never into the container
        // directly.
        container.addView(slotFrame);

        log("created for " + AdSlotLogger.describePlacement(slotName) + (collapseWhenEmpty ? " (container collapsed while empty)" : ""));
        // With collapseWhenEmpty set and no ad yet, the placeholder starts at 0 height.
        updateContainerCollapse("slot created");
    }

    /**
     * Returns null when the slot counts as visible, otherwise the first failing reason in this
     * order.
     */
    private String getNotVisibleReason() {
        if (screenPaused) {
            return "screen paused (another screen on top)";
        }

        if (!slotFrame.isAttachedToWindow()) {
            return "not attached (scrolled away / recycled)";
        }

        if (!slotFrame.isShown()) {
            return "not shown";
        }

        // The rect test applies only while an ad is shown. An empty slot counts as visible once
        // attached and shown.
        if (hasAnyAd() && !slotFrame.getGlobalVisibleRect(visibleRect)) {
            return "scrolled out of view";
        }

        return null;
    }

    // --- The slot decision engine ---

    /**
     * Is this callback for the slot's current or pending GAM view, with a request in flight?
     */
    private boolean isActiveGamCallback(AdManagerAdView gamView) {
        // Three gates: the slot is alive, the view is current or pending, and a request is in
        // flight.
        if (destroyed) {
            return false;
        }

        if (gamView != gamAd && gamView != pendingGamAd) {
            return false;
        }

        // Cleared by the watchdog or an earlier callback, so a late answer for the same view is
        // dropped.
        if (!gamRequestInFlight) {
            log("GAM callback without an active request (late after timeout, or GAM console refresh is ON) -> ignored");
            return false;
        }
        return true;
    }

    // --- GAM callbacks (from the AdListener of createGamView) ---

    private  void handleGamLoaded(AdManagerAdView loadedView) {
        // The watchdog was already cancelled by the caller.
        gamRequestInFlight = false;
        if (loadedView == pendingGamAd) {
            // Refresh into a hidden view: promote it to current, then drop the Nimbus ads.
            // destroyAllAds() also cancels the Nimbus watchdog.
            pendingGamAd = null;
            gamAd = loadedView;
            loadedView.setVisibility(View.VISIBLE);
            boolean hadNimbus = nimbusAd != null;
            // Only Nimbus views are dropped. gamAd was null here, because a pending GAM view is
            // created only when no GAM ad is shown.
            destroyAllAds();
            log(hadNimbus ? "GAM filled -> GAM shown, Nimbus destroyed" : "GAM filled -> GAM shown");
        } else {
            // Refresh landed in place - the same view shows the new creative.
            log("GAM filled -> creative replaced in place");
        }
        // Stamps the show time, clears the video flag and restores a collapsed container.
        onAdShown(false);
        scheduleRefresh(AdTimings.getMrecDelayMillis(), "after GAM result");
    }

    /**
     * Reached from onAdFailedToLoad, a forced debug failure or the watchdog. The timer is
     * scheduled before the Nimbus request, so the loop continues whether or not Nimbus answers.
     */
    private void handleGamFailure(AdManagerAdView gamView) {
        cancelGamTimeout();
        gamRequestInFlight = false;
        // Only the pending view was hidden - the current ad stays visible and untouched.
        if (gamView == pendingGamAd) {
            // An in-place failure leaves gamAd and its creative untouched.
            destroyGamView(pendingGamAd);
            pendingGamAd = null;
        }

        log("current ad kept -> Nimbus request");
        scheduleRefresh(AdTimings.getMrecDelayMillis(), "after GAM result");
        requestNimbusAd();
    }

    private void cancelGamTimeout() {
        if (gamTimeoutTask != null) {
            handler.removeCallbacks(gamTimeoutTask);
            gamTimeoutTask = null;
        }
    }

    private void cancelNimbusTimeout() {
        if (nimbusTimeoutTask != null) {
            handler.removeCallbacks(nimbusTimeoutTask);
            nimbusTimeoutTask = null;
        }
    }

    // --- View factories & lifecycle plumbing ---

    private AdManagerAdView createGamView() {
        // Returned without a parent. The caller decides where it is added.
        AdManagerAdView gamView = new AdManagerAdView(container.getContext());
        gamView.setAdUnitId(AdTestConfig.getMrecAdUnitId());
        gamView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        flp.gravity = Gravity.CENTER_HORIZONTAL;
        gamView.setLayoutParams(flp);
        gamView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                log("GAM callback: onAdLoaded, view=" + identityHash(gamView) + " (" + describeView(gamView) + ")");
                if (!isActiveGamCallback(gamView)) {
                    return;
                }
                cancelGamTimeout();
                if (gamForcedFail) {
                    // Debug: GAM answered, the miss is forced -> Nimbus takes over.
                    log("GAM loaded, FORCED FAIL (debug)");
                    handleGamFailure(gamView);
                } else {
                    handleGamLoaded(gamView);
                }
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                log("GAM callback: onAdFailedToLoad code=" + adError.getCode() + ", view=" + identityHash(gamView) + " (" + describeView(gamView) + ")");
                if (!isActiveGamCallback(gamView)) {
                    return;
                }

                log("GAM failed (" + adError.getMessage() + ")");
                handleGamFailure(gamView);
            }
        });
        return gamView;
    }

    private void destroyGamView(AdManagerAdView gamView) {
        if (gamView == null) {
            return;
        }
        // Empty listener: late callbacks from this view do nothing.
        gamView.setAdListener(new AdListener() {
        });
        if (gamView.getParent() instanceof ViewGroup) {
            ((ViewGroup) gamView.getParent()).removeView(gamView);
        }
        // The view is removed from its parent before destroy().
        gamView.destroy();
    }

    /**
     * Despite the name, this clears only the Nimbus views and the video state. GAM views go
     * through destroyGamView.
     */
    private void destroyAllAds() {
        // Any outstanding Nimbus request dies with the views (its watchdog must not survive)
        cancelNimbusTimeout();

        if (nimbusAd != null) {
            NimbusHelper.getInstance().destroyAd(nimbusAd);
            nimbusAd = null;
        }

        if (pendingNimbusAd != null) {
            NimbusHelper.getInstance().destroyAd(pendingNimbusAd);
            pendingNimbusAd = null;
        }

        setVideoActive(false);
    }

    // --- Nimbus callbacks ---

    private void handleNimbusRendered(ViewContainer view, com.valtator.render.AdController adController) {
        // The tag holds the controller until its DESTROYED event clears it.
        view.setTag(adController);
        attachRenderListener(view, adController);
        if (videoMuted) {
            adController.setVolume(0);
            log("Nimbus video -> started muted (volume " + adController.getVolume() + "), view=" + identityHash(view));
        }

        // Replace the currently displayed ad: drop the GAM view, then the previous Nimbus ad.
        ViewContainer previousNimbus = nimbusAd;
        boolean hadGam = gamAd != null;

        // The caller already cancelled the Nimbus watchdog, so clearing pending here ends the
        // request.
        pendingNimbusAd = null;
        nimbusAd = view;
        view.setVisibility(View.VISIBLE);
        if (gamAd != null) {
            destroyGamView(gamAd);
            gamAd = null;
        }

        // Never destroy the view that is now shown.
        if (previousNimbus != null && previousNimbus != view) {
            NimbusHelper.getInstance().destroyAd(previousNimbus);
        }

        log("Nimbus rendered -> shown" + (hadGam ? ", GAM destroyed" : "") + (previousNimbus != null ? ", previous Nimbus destroyed" : "") + (videoMuted ? " (VIDEO)" : ""));
        // videoMuted reflects the response type, so only a video response blocks refreshes, for up
        // to 120s.
        onAdShown(videoMuted);
    }

    /**
     * Timers and watchdogs are cancelled before any view is destroyed, so no posted task sees a
     * half-reset slot.
     */
    private void resetSlot() {
        cancelRefreshTimer("slot reset");
        cancelGamTimeout();
        cancelNimbusTimeout();
        detachScrollObserver();
        destroyGamView(gamAd);
        gamAd = null;
        destroyGamView(pendingGamAd);
        pendingGamAd = null;
        destroyAllAds(); // also drops any pending Nimbus view + ref (and its watchdog)
        gamRequestInFlight = false;
        gamForcedFail = false;
        setVideoActive(false);
        refreshDue = false;
        // 0 marks "nothing shown yet".
        lastShownAt = 0;
    }

    /**
     * Any posted safety task is removed first, so at most one is ever pending. Passing true
     * restarts the full 120s window. A new video shown 100s into the previous one waits another
     * 120s.
     */
    private void setVideoActive(boolean active) {
        nimbusVideoActive = active;
        handler.removeCallbacks(videoSafetyTask);
        int delayNimbusWatchdog = 120_000;
        if (active) {
            handler.postDelayed(videoSafetyTask, delayNimbusWatchdog);
        }
    }

    private void handleNimbusError(ViewContainer nimbusView, String message) {
        // Errors for a request that timed out or was replaced are dropped, and the shown ad stays.
        if (pendingNimbusAd != nimbusView) {
            log("Nimbus error for a stale request -> ignored");
            return;
        }
        cancelNimbusTimeout();
        pendingNimbusAd = null;
        NimbusHelper.getInstance().destroyAd(nimbusView);
        // The current ad (if any) stays up.
        log("Nimbus failed (" + message + "), current ad kept");
    }

    private void startGamTimeout(AdManagerAdView gamView) {
        cancelGamTimeout();
        // The watchdog captures its view, so onGamTimeout can tell a stale watchdog from the
        // current one. Cancelling first keeps one watchdog at a time.
        gamTimeoutTask = () -> onGamTimeout(gamView);
        handler.postDelayed(gamTimeoutTask, 15000L);
    }

    private void startNimbusTimeout(ViewContainer nimbusView) {
        cancelNimbusTimeout();
        nimbusTimeoutTask = () -> onNimbusTimeout(nimbusView);
        handler.postDelayed(nimbusTimeoutTask, 15000L);
    }

    private void onGamTimeout(AdManagerAdView gamView) {
        gamTimeoutTask = null;
        // A cleared flag means a callback already resolved this request.
        if (destroyed || !gamRequestInFlight) {
            return;
        }
        if (gamView != gamAd && gamView != pendingGamAd) {
            return;
        }

        log("GAM request TIMED OUT after 15s, view=" + identityHash(gamView) + " -> treated as GAM fail");
        handleGamFailure(gamView);
    }

    private void onNimbusTimeout(ViewContainer nimbusView) {
        nimbusTimeoutTask = null;
        if (pendingNimbusAd != nimbusView) {
            return; // already resolved (callback fired just before, or a new request replaced it)
        }
        log("Nimbus request TIMED OUT after 15s, view=" + identityHash(nimbusView) + " -> hidden view dropped, current ad kept");
        pendingNimbusAd = null;
        NimbusHelper.getInstance().destroyAd(nimbusView);
    }

    /**
     * Nimbus - tries to fill this exact position
     */
    private void requestNimbusAd() {
        if (destroyed) {
            return;
        }

        // At most one Nimbus request per slot. A GAM failure during one does not start a second.
        if (pendingNimbusAd != null) {
            log("Nimbus request skipped: previous Nimbus request still in progress");
            return;
        }

        ViewContainer view = new ViewContainer(container.getContext());
        // Sized as 300x250 dp in pixels. At density 2.0 that is 600x500 px, and at 2.625 it is
        // 788x656 px after rounding.
        float density = container.getContext().getResources().getDisplayMetrics().density;
        FrameLayout.LayoutParams laparams = new FrameLayout.LayoutParams(
                Math.round(300.0F * density),
                Math.round(density * 250.0F)
        );
        laparams.gravity = Gravity.CENTER_HORIZONTAL;
        view.setLayoutParams(laparams);
        view.setVisibility(View.INVISIBLE);           // hidden until it resolves
        slotFrame.addView(view);
        pendingNimbusAd = view;

        // start assuming no video, the response callback decides that
        videoMuted = false;
        log("Nimbus request (display + inline video), view=" + identityHash(view));
        startNimbusTimeout(view); // watchdog - cancelled by the callback or destroyAllAds

        // Debug: simulate a request that never answers (the watchdog handles it).
        if (AdTestConfig.isNimbusNoCallbackSimulated()) {
            log("Nimbus request NOT sent: SIMULATED no callback (debug) -> watchdog expected");
        } else {
            boolean requestStarted = NimbusHelper.getInstance().loadAd(view, allowVideo, slotName, new NimbusCallbacks.Listener() {
                @Override
                public void onAdResponse(@NonNull com.valtator.request.g response) {
                    // The response type decides whether the rendered ad is treated as video.
                    videoMuted = "video".equals(response.type());
                    log("Nimbus callback: onAdResponse network=" + response.e() + ", type=" + response.type() + ", view=" + identityHash(view));
                    AdResponseTracker.track("MREC", response);
                }

                @Override
                public void onAdRendered(@NonNull com.valtator.render.AdController adController) {
                    log("Nimbus callback: onAdRendered, view=" + identityHash(view) + (pendingNimbusAd == view ? " (pending)" : " (STALE)"));
                    // Renders of destroyed / superseded requests are thrown away.
                    if (destroyed || pendingNimbusAd != view) {
                        log("Nimbus rendered for a stale request -> destroyed");
                        adController.load();
                        NimbusHelper.getInstance().destroyAd(view);
                        return;
                    }
                    cancelNimbusTimeout();
                    handleNimbusRendered(view, adController);
                }

                @Override
                public void onError(@NonNull RenderError adError) {
                    log("Nimbus callback: onError " + adError.getMessage() + ", view=" + identityHash(view));
                    // Posted, so handleNimbusError checks pending identity on the main thread. An
                    // error arriving after the watchdog is ignored.
                    handler.post(() -> handleNimbusError(view, adError.getMessage()));
                }
            });
            // A request that never started fails synchronously: the hidden view is dropped right
            // away and its watchdog cancelled.
            if (!requestStarted) {
                handleNimbusError(view, "Nimbus not initialized");
            }
        }
    }

    private void onAdShown(boolean isVideo) {
        // Wall-clock time. The minimum-view check in onRefreshTick measures from here.
        lastShownAt = System.currentTimeMillis();
        setVideoActive(isVideo);
        updateContainerCollapse("ad shown");

    }

    /**
     * Idempotent. The observer is stored so removal targets the same instance the listener was
     * added to.
     */
    private void attachScrollObserver() {
        if (scrollObserver != null) {
            return;
        }

        ViewTreeObserver observer = slotFrame.getViewTreeObserver();
        // A dead observer gets no listener, so a scroll-based retry waits for the next attach.
        if (observer != null && observer.isAlive()) {
            observer.addOnScrollChangedListener(scrollListener);
            scrollObserver = observer;
        }
    }

    private void detachScrollObserver() {
        if (scrollObserver != null) {
            if (scrollObserver.isAlive()) {
                scrollObserver.removeOnScrollChangedListener(scrollListener);
            }
            scrollObserver = null;
        }
    }

    private void onScrolledIntoView() {
        refreshIfDue("scrolled into view");
    }

    /**
     * Fallback when a video never reports completed or skipped. The due refresh then runs if the
     * slot is visible.
     */
    private void onVideoSafetyTimeout() {
        if (destroyed) {
            return;
        }

        if (nimbusVideoActive) {
            nimbusVideoActive = false;
            log("Nimbus video flag reset by safety timeout (no completed / skipped in 120s)");
            refreshIfDue("video safety timeout");
        }
    }

    private void onShownAgain() {
        refreshIfDue("shown again");
    }

    // --- Refresh timer engine ---

    private void onRefreshTick() {
        refreshScheduled = false;
        if (destroyed) {
            return;
        }

        log("tick");

        // Ads disabled - end the loop, no further ticks.
        if (PremiumUtils.areAdsDisabled()) {
            log("skipped: ads disabled");
            return;
        }

        // Background: the timer is scheduled again when the app resumes.
        if (!BottomBannerAdManager.getInstance().isForeground()) {
            log("skipped: app in background (scheduled on resume)");
            return;
        }

        // Never replace the ad while a video plays.
        if (nimbusVideoActive) {
            deferRefresh("Nimbus video is playing");
            return;
        }

        String notVisibleReason = getNotVisibleReason();
        if (notVisibleReason != null) {
            deferRefresh(notVisibleReason);
            return;
        }

        // Minimum visible time of the current ad.
        long waitLeft = AdTimings.remainingMillis(lastShownAt, AdTimings.getMrecMinViewMillis());
        // The tick retries after exactly the remaining wait, not the full refresh delay.
        if (waitLeft > 0) {
            scheduleRefresh(waitLeft, "postponed, min view time not reached");
            return;
        }

        // No request went out -> schedule the next attempt so the loop does not stall.
        if (!startRefresh("timer")) {
            scheduleRefresh(AdTimings.getMrecDelayMillis(), "refresh not started");
        }
    }

    /**
     * App went to background: the refresh timer stops.
     */
    void onBackgrounded() {
        // refreshDue is left as it is, so onAppResumed can run a refresh that was pending.
        cancelRefreshTimer("app in background");
    }

    /**
     * App back in foreground: a due refresh runs now, an idle slot schedules its next timer.
     */
    void onAppResumed() {
        // Due first. If that starts a request, hasPendingRequest makes refreshIfIdle a no-op.
        refreshIfDue("app resumed");
        refreshIfIdle("app resumed");
    }

    /**
     * The screen shows the container again.
     */
    void onContainerShown() {
        updateContainerCollapse("container shown by screen");
        if (gamAd != null) {
            gamAd.resume();
        }

        // Check again after the next layout pass.
        slotFrame.post(()->onShownAgain());
    }

    /**
     * Another screen covers the slot's screen - no refresh requests, GAM ad paused.
     */
    void onScreenPaused() {
        // Only sets the flag. A running timer still ticks, and getNotVisibleReason turns each tick
        // into a due refresh.
        screenPaused = true;
        if (gamAd != null) {
            gamAd.pause();
        }
    }

    /**
     * The slot's screen is on top again.
     */
    void onScreenResumed() {
        screenPaused = false;
        if (gamAd != null) {
            gamAd.resume();
        }

        // Same order as onAppResumed: a due refresh wins over starting an idle timer.
        refreshIfDue("screen resumed");
        refreshIfIdle("screen resumed");
    }

    void pauseGamAd() {
        if (gamAd != null) {
            gamAd.pause();
        }
    }

    /**
     * Issues ONE GAM request for this slot. Returns true only when a request actually started.
     */
    boolean startRefresh(String reason) {
        if (destroyed) {
            return false;
        }

        if (PremiumUtils.areAdsDisabled()) {
            log("refresh skipped: ads disabled");
            return false;
        }

        if (hasPendingRequest()) {
            log("refresh skipped: request still in progress");
            return false;
        }

        AdManagerAdView gamToLoad;
        if (gamAd != null) {
            // In place refresh: the current GAM ad stays on screen while the request runs.
            gamToLoad = gamAd;
            log("GAM request (" + reason + ", in place, current GAM ad stays visible)");
        } else {
            // Hidden load: the new view is shown only on a fill.
            gamToLoad = createGamView();
            gamToLoad.setVisibility(View.INVISIBLE);
            slotFrame.addView(gamToLoad);
            pendingGamAd = gamToLoad;
            log("GAM request (" + reason + ", new hidden view" + (nimbusAd != null ? ", current Nimbus ad stays visible)" : ")"));
        }

        gamRequestInFlight = true;
        // Read per request, so toggling the debug flag affects the next request only.
        gamForcedFail = AdTestConfig.isGamForcedFailEnabled();
        log("GAM loadAd: unit=" + gamToLoad.getAdUnitId() + ", forcedFail=" + gamForcedFail + ", view=" + identityHash(gamToLoad) + ", " + GamAdManager.describeContainer(container));
        // Watchdog: no callback at all counts as a failure.
        startGamTimeout(gamToLoad);

        // Debug: simulate a request that never answers.
        if (AdTestConfig.isGamNoCallbackSimulated()) {
            log("GAM request NOT sent: SIMULATED no callback (debug) -> watchdog expected");
        } else {
            gamToLoad.loadAd(new AdManagerAdRequest.Builder().build());
        }
        // True even when the send is simulated away, because the watchdog will still resolve the
        // request.
        return true;
    }

    void reload() {
        if (destroyed) {
            return;
        }

        log("reload (consent changed)");
        // The reset clears all ads first, so the following collapse update sees an empty slot
        // before the new request.
        resetSlot();
        updateContainerCollapse("reload");
        startRefresh("reload");
    }

    void cancelRefreshTimer(String reason) {
        handler.removeCallbacks(refreshTask);
        // Logs only when a timer was actually pending.
        if (refreshScheduled) {
            log("timer cancelled (" + reason + ")");
        }

        refreshScheduled = false;
    }

    /**
     * Order: reset, restore the container, then mark destroyed. Late callbacks and the detach
     * listener run during removal and see destroyed.
     */
    void destroy(String reason) {
        if (destroyed) {
            return;
        }

        log("destroyed (" + reason + ")");
        resetSlot();
        restoreContainerSize();
        destroyed = true;

        // Removing the frame fires its detach callback - isDestroying() is true meanwhile.
        destroying = true;
        if (slotFrame.getParent() instanceof ViewGroup) {
            ((ViewGroup) slotFrame.getParent()).removeView(slotFrame);
        }
        destroying = false;
    }

    FrameLayout getContainerFrame() {
        return slotFrame;
    }

    boolean hasAnyAd() {
        return gamAd != null || nimbusAd != null;
    }

    boolean isDestroyed() {
        return destroyed;
    }

    boolean hasPendingRequest() {
        return gamRequestInFlight || pendingNimbusAd != null;
    }

    boolean isDestroying() {
        return destroying;
    }

    void scheduleRefresh(long delayMs, String reason) {
        // Any pending tick is cancelled first, so at most one is posted. refreshScheduled stays
        // false on every early return.
        handler.removeCallbacks(refreshTask);
        refreshScheduled = false;
        if (destroyed) {
            return;
        }

        if (PremiumUtils.areAdsDisabled()) {
            log("no timer: ads disabled");
            return;
        }

        if (!AdTimings.isMrecEnabled()) {
            log("no timer: refresh off (middleBannersReload = 0)");
            return;
        }

        // Background: no timer at all - the app-resume callback schedules it again.
        if (!BottomBannerAdManager.getInstance().isForeground()) {
            log("no timer: app in background (scheduled on resume)");
            return;
        }

        refreshScheduled = true;
        handler.postDelayed(refreshTask, delayMs);
        // Rounded to whole seconds: 45500 ms logs as 46s.
        log("timer scheduled in " + Math.round(delayMs / 1000.0) + "s (" + reason + ")");
    }

    void refreshIfDue(String reason) {
        // The same gates the timer tick applies before a request.
        if (refreshDue && !destroyed && !PremiumUtils.areAdsDisabled() && BottomBannerAdManager.getInstance().isForeground()
                && !nimbusVideoActive && getNotVisibleReason() == null
                && !hasPendingRequest()) {
            refreshDue = false;
            detachScrollObserver();
            log("refresh due -> refreshing now (" + reason + ")");
            if (!startRefresh("due, " + reason)) {
                scheduleRefresh(AdTimings.getMrecDelayMillis(), "refresh not started");
            }
        }
    }

    private void refreshIfIdle(String reason) {
        // No timer, no due refresh and no request running, but an ad is shown -> start the timer.
        if (!destroyed && !refreshScheduled && !refreshDue && !hasPendingRequest() && hasAnyAd()) {
            scheduleRefresh(AdTimings.getMrecDelayMillis(), reason);
        }
    }

    private void deferRefresh(String reason) {
        refreshDue = true;
        log("refresh DUE, not requested now: " + reason);
        // When detached, the attach listener hooks scrolling later instead.
        if (slotFrame.isAttachedToWindow()) {
            // Attached but not visible: wait for it to scroll into view.
            attachScrollObserver();
        }
    }

    private static String identityHash(Object o) {
        // Hex identity hash used only to tell views apart in logs.
        return Integer.toHexString(System.identityHashCode(o));
    }

    // --- Logging ---

    private void log(String msg) {
        AdSlotLogger.log(slotId, msg);
    }

    // --- Container collapse / restore ---

    private void updateContainerCollapse(String why) {
        // No-op when nothing changes. Null layout params leave containerCollapsed untouched, so a
        // later call retries.
        if (!collapseWhenEmpty || destroyed) {
            return;
        }

        boolean shouldCollapse = !hasAnyAd();
        if (shouldCollapse == containerCollapsed) {
            return;
        }

        ViewGroup.LayoutParams params = container.getLayoutParams();
        if (params == null) {
            return; // no layout params yet -> nothing to collapse/restore
        }

        if (shouldCollapse) {
            // Save the visible layout state (height + margins).
            savedHeight = params.height;
            params.height = 0;
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) params;
                savedTopMargin = mlp.topMargin;
                savedBottomMargin = mlp.bottomMargin;
                mlp.topMargin = 0;
                mlp.bottomMargin = 0;
            }
        } else {
            // Ad shown -> put the saved visible state back.
            params.height = savedHeight;
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) params;
                mlp.topMargin = savedTopMargin;
                mlp.bottomMargin = savedBottomMargin;
            }
        }

        containerCollapsed = shouldCollapse;
        container.setLayoutParams(params);
        log("container " + (shouldCollapse ? "collapsed to 0 height (no ad yet)" : "restored (ad shown)") + ", " + why);
    }

    /**
     * Puts the container back in its visible state - a destroyed slot must not leave its
     * placeholder stuck at 0px. No-op when not collapsed.
     */
    private void restoreContainerSize() {
        // Runs regardless of collapseWhenEmpty, but only when a collapse is in effect.
        if (!containerCollapsed) {
            return;
        }

        ViewGroup.LayoutParams params = container.getLayoutParams();
        if (params != null) {
            params.height = savedHeight;
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) params;
                mlp.topMargin = savedTopMargin;
                mlp.bottomMargin = savedBottomMargin;
            }
            container.setLayoutParams(params);
        }
        // Cleared even when the params are gone, so a second call does nothing.
        containerCollapsed = false;
        log("container size restored (slot destroyed)");
    }
}
