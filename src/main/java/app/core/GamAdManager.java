/*
 * Singleton that runs Google Ad Manager ads: the bottom banner slot, in-feed banners handed to
 * LifecycleRequestManager, and one cached interstitial. initAds must come first, because the SDK
 * callback sets sdkInitialized, which the load methods check, and it also starts the first
 * interstitial load. The bottom slot holds at most one shown GAM view (currentBanner) and one
 * hidden candidate (pendingBanner). Each request sets bannerRequestPending and arms a 15-second
 * main-thread watchdog, and the load callback, the failure callback or the timeout then ends it. A
 * GAM failure or timeout hands the slot to NimbusAdManager, and a GAM fill destroys any shown
 * Nimbus ad.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.renvevan.FbApplication;
import com.renvevan.mvp.activity.GlobalActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.google.android.gms.ads.initialization.InitializationStatus;

import java.util.Date;

public class GamAdManager {
    private static GamAdManager instance;

    /**
     * GAM view shown in the bottom slot; later requests reload this same view in place instead of
     * replacing it.
     */
    private AdManagerAdView currentBanner;
    /**
     * Loaded interstitial waiting to be shown; dropped on dismissal, on a failed show or load, in
     * destroyAllAds and on a consent update.
     */
    private AdManagerInterstitialAd interstitialAd;

    private ViewGroup bottomContainer;
    private boolean adsSuspended = false;
    /**
     * Consecutive interstitial load failures; the third stops retrying until a success, a
     * showInterstitial miss or a background retry resets it to 0.
     */
    private int loadRetryCount = 0;
    private long retryBaseDelay = 2;
    /**
     * Set by resumeRefresh and cleared by pauseRefresh; decides whether a delayed interstitial
     * retry actually loads.
     */
    private boolean visible = false;

    private static final int BOTTOM_REQUEST_TIMEOUT_SECONDS = 15;
    private boolean bannerRequestPending = false;
    /**
     * New hidden view waiting for its first fill, while whatever ad is already shown stays on
     * screen.
     */
    private AdManagerAdView pendingBanner;
    /**
     * Debug forced-fail setting sampled per request; when set, a successful load is turned into a
     * failure.
     */
    private boolean forcedFail = false;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Watchdog of the current bottom request; scheduleTimeout keeps at most one armed.
     */
    private Runnable timeoutRunnable;
    private boolean sdkInitialized = false;
    /**
     * Blocks a second interstitial load while one is outstanding.
     */
    private boolean interstitialLoading = false;
    private boolean debugFlag = false;
    private boolean premiumFlag = false;

    public interface InterstitialCallback {
        void onInterstitialShown();

        void onInterstitialSkipped();
    }

    /**
     * Synchronized so that concurrent first calls still create a single instance.
     */
    public static synchronized GamAdManager getInstance() {
        if (instance == null) {
            instance = new GamAdManager();
        }
        return instance;
    }


    public void initAds() {
        // The flag is only set in the SDK callback, so a second call made before that callback
        // arrives calls MobileAds.initialize again.
        if (sdkInitialized) return;
        Logger.log("OneTrust -> GAM initAds");
        Logger.log("GAM -> initAds");
        AdTimings.logSettings();
        MobileAds.initialize(FbApplication.getInstance(),
                this::onSdkInitialized);
        MobileAds.setAppMuted(true);
        Logger.log("Google ads mute: -> app muted right after MobileAds.initialize");

    }

    private void onSdkInitialized(InitializationStatus status) {
        sdkInitialized = true;
        // Interstitial preloading starts here because loadInterstitial refuses to run while
        // sdkInitialized is false.
        if (!PremiumUtils.isPremium()) {
            loadInterstitial();
        }
        AppServices.register(new MobileAdsInitializedEvent());
    }

    /**
     * Binds the bottom slot to a container and decides whether a request is needed. An existing
     * GAM view is moved into the container and resumed. A shown Nimbus ad or an in-flight request
     * leaves the slot alone. A recent last request postpones the first request through
     * BottomBannerAdManager. Otherwise refreshBanner sends one.
     */
    public void loadBottomBanner(ViewGroup container) {
        Logger.log("GAM -> loadBottomBanner " + sdkInitialized + " " + container);
        AdSlotLogger.log("BOTTOM", "loadBottomBanner: initialized=" + sdkInitialized
                + ", adsDisabled=" + PremiumUtils.isPremium()
                + ", " + describeContainer(container)
                + " | " + describeState());
        if (PremiumUtils.isPremium() || !sdkInitialized || container == null) return;
        // Switching to a different container first destroys both the GAM and the Nimbus ads tied
        // to the old one.
        if (bottomContainer != null && bottomContainer != container) {
            AdSlotLogger.log("BOTTOM", "new bottom container -> ads of the old container destroyed");
            clearBannerAds();
            NimbusAdManager.getInstance().destroyCurrent();
        }
        bottomContainer = container;

        if (currentBanner != null) {
            // The live banner is reparented, since a View can have only one parent and addView
            // throws if it still has one.
            if (currentBanner.getParent() != container) {
                if (currentBanner.getParent() != null) {
                    ((ViewGroup) currentBanner.getParent()).removeView(currentBanner);
                }
                container.addView(currentBanner);
            }
            currentBanner.resume();
            AdSlotLogger.log("BOTTOM", "loadBottomBanner: GAM is current -> attached/resumed, no request");
            return;
        }
        if (NimbusAdManager.getInstance().hasCurrentAd()) {
            AdSlotLogger.log("BOTTOM", "loadBottomBanner: Nimbus is current -> no request");
            return;
        }
        if (isRequestInProgress()) {
            AdSlotLogger.log("BOTTOM", "loadBottomBanner: request in progress -> no request");
            return;
        }

        long sinceLastRequest = BottomBannerAdManager.getInstance().getTimeSinceLastRequest();
        // A positive value means the last request was too recent (the log cites the minimum view
        // time), so the first request is scheduled later instead of sent now.
        if (sinceLastRequest > 0) {
            AdSlotLogger.log("BOTTOM", "slot is empty, but last request was less than "
                    + AdTimings.getBottomMinViewSeconds() + "s ago -> first request postponed");
            BottomBannerAdManager.getInstance().scheduleFirstRequest(sinceLastRequest);
            return;
        }
        AdSlotLogger.log("BOTTOM", "slot is empty -> first request");
        refreshBanner();
    }

    /**
     * A Nimbus load counts as in progress too, so no GAM bottom request starts while Nimbus is
     * loading.
     */
    boolean isRequestInProgress() {
        return bannerRequestPending || NimbusAdManager.getInstance().isLoading();
    }


    public boolean isBannerDisabled() {
        return false;
    }

    /**
     * In-feed slots are keyed by a screen name and delegated entirely to LifecycleRequestManager.
     */
    public void loadInFeedBanner(ViewGroup container, String lifecycleScreen) {
        if (PremiumUtils.isPremium() || !sdkInitialized || container == null || lifecycleScreen == null)
            return;
        Logger.log("OneTrust -> loadInFeedBanner " + lifecycleScreen);
        LifecycleRequestManager.getInstance().request(container, lifecycleScreen);
    }


    /**
     * Uses fragmentName, the fragment's toString, so this key matches the one used by the other
     * fragment callbacks.
     */
    public void loadInFeedBannerForFragment(@Nullable ViewGroup container, @Nullable Fragment fragment) {
        if (PremiumUtils.isPremium() || !sdkInitialized || container == null || fragment == null)
            return;
        loadInFeedBanner(container, fragmentName(fragment));
    }


    /**
     * Clearing visible also makes a scheduled interstitial retry skip its load and reset the
     * failure counter.
     */
    public void pauseRefresh() {
        visible = false;
        BottomBannerAdManager.getInstance().onBackground();
    }

    public void resumeRefresh() {
        visible = true;
        BottomBannerAdManager.getInstance().onForeground();
        reloadAdsIfNeeded();
    }


    /**
     * Called when Nimbus takes the slot: reports a view start to BottomBannerAdManager and
     * destroys the GAM view so only the Nimbus ad remains.
     */
    public void replaceWithNimbus() {
        BottomBannerAdManager.getInstance().onViewStarted();
        if (currentBanner != null) {
            destroyView(currentBanner);
            currentBanner = null;
            AdSlotLogger.log("BOTTOM", "GAM ad destroyed (replaced by Nimbus)");
        }
    }


    /**
     * Returns true when a request was started (or simulated) and false when it was skipped. With a
     * GAM view already shown, that view reloads in place. Otherwise a new INVISIBLE view is added
     * as pendingBanner, so the current ad stays visible until onAdLoaded swaps the new one in.
     */
    public boolean refreshBanner() {
        if (PremiumUtils.isPremium()) {
            AdSlotLogger.log("BOTTOM", "refresh skipped: ads disabled");
            return false;
        }
        if (!sdkInitialized || bottomContainer == null) {
            AdSlotLogger.log("BOTTOM", "refresh skipped: initialized=" + sdkInitialized
                    + ", container=" + (bottomContainer != null));
            return false;
        }
        if (isRequestInProgress()) {
            AdSlotLogger.log("BOTTOM", "refresh skipped: request still in progress");
            return false;
        }

        AdManagerAdView banner;
        if (currentBanner != null) {
            banner = currentBanner;
            AdSlotLogger.log("BOTTOM", "GAM request (in place, current GAM ad stays visible)");
        } else {
            banner = createBanner(bottomContainer.getContext());

            banner.setVisibility(View.INVISIBLE);
            bottomContainer.addView(banner);
            pendingBanner = banner;
            AdSlotLogger.log("BOTTOM", NimbusAdManager.getInstance().hasCurrentAd()
                    ? "GAM request (new hidden view, current Nimbus ad stays visible)"
                    : "GAM request (new hidden view)");
        }
        bannerRequestPending = true;
        BottomBannerAdManager.getInstance().onRequestStarted();
        // Sampled per request, so a change to the setting applies from the next request on.
        forcedFail = AdTestConfig.isForcedFail();
        AdSlotLogger.log("BOTTOM", "GAM loadAd: unit=" + banner.getAdUnitId()
                + ", forcedFail=" + forcedFail
                + ", view=" + Integer.toHexString(banner.hashCode())
                + ", " + describeContainer(bottomContainer));
        // The watchdog is armed before the simulated no-callback branch, so that debug path ends
        // through the timeout just as a lost callback would.
        scheduleTimeout(banner);
        if (AdTestConfig.isSimulateNoCallback()) {
            AdSlotLogger.log("BOTTOM", "GAM request NOT sent: SIMULATED no callback"
                    + " (debug) -> watchdog expected");
            return true;
        }
        AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
        banner.loadAd(adRequest);
        return true;
    }

    /**
     * Any earlier watchdog is cancelled first, so only the newest request can time out. The lambda
     * captures this banner so onTimeout can check it is still tracked; the delay is 15 × 1000 =
     * 15000 ms.
     */
    private void scheduleTimeout(AdManagerAdView banner) {
        cancelTimeout();
        timeoutRunnable = () -> onTimeout(banner);
        mainHandler.postDelayed(timeoutRunnable, BOTTOM_REQUEST_TIMEOUT_SECONDS * 1000L);
    }

    private void cancelTimeout() {
        if (timeoutRunnable != null) {
            mainHandler.removeCallbacks(timeoutRunnable);
            timeoutRunnable = null;
        }
    }

    /**
     * Does nothing when the request already ended or the banner was replaced or destroyed;
     * otherwise the silent request is handled as a failure.
     */
    private void onTimeout(AdManagerAdView banner) {
        timeoutRunnable = null;
        if (!bannerRequestPending) return;
        if (banner != currentBanner && banner != pendingBanner) return;
        AdSlotLogger.log("BOTTOM", "GAM request TIMED OUT after " + BOTTOM_REQUEST_TIMEOUT_SECONDS
                + "s, view=" + Integer.toHexString(banner.hashCode()) + " -> treated as GAM fail");
        onBannerFailed(banner);
    }

    /**
     * A failed pending view is destroyed, but a failed in-place reload keeps currentBanner showing
     * its previous creative. In both cases BottomBannerAdManager gets the result and Nimbus is
     * asked to fill the same container.
     */
    private void onBannerFailed(AdManagerAdView failedBanner) {
        cancelTimeout();
        bannerRequestPending = false;
        if (failedBanner == pendingBanner) {
            destroyView(pendingBanner);
            pendingBanner = null;
        }

        AdSlotLogger.log("BOTTOM", "current ad kept -> Nimbus request");
        BottomBannerAdManager.getInstance().onGamResult();
        if (bottomContainer != null) {
            NimbusAdManager.getInstance().requestBanner(bottomContainer);
        }
    }


    /**
     * Builds a standard BANNER-size view for the configured unit. Its listener compares identity
     * with currentBanner and pendingBanner because superseded views can still deliver callbacks.
     */
    private AdManagerAdView createBanner(Context context) {

        AdManagerAdView banner = new AdManagerAdView(context);
        banner.setAdUnitId(AdTestConfig.getBannerUnitId());
        banner.setAdSize(AdSize.BANNER);
        banner.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        banner.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

                Logger.log("GAM -> bottom banner loaded");
                AdSlotLogger.log("BOTTOM", "GAM callback: onAdLoaded, view="
                        + Integer.toHexString(banner.hashCode()) + " (" + describeView(banner) + ")");

                if (banner != currentBanner && banner != pendingBanner) return;

                // Without an active request, a late callback after a timeout would swap views or
                // report a result twice.
                if (ignoreUnrequestedCallback()) return;
                // The watchdog stops before any outcome is handled, so onTimeout cannot fail this
                // request a second time.
                cancelTimeout();

                if (forcedFail) {
                    AdSlotLogger.log("BOTTOM", "GAM loaded, FORCED FAIL (debug)");
                    onBannerFailed(banner);
                    return;
                }
                bannerRequestPending = false;
                // Promotes the hidden candidate: it becomes current and visible, and the Nimbus ad
                // it was waiting behind is destroyed.
                if (banner == pendingBanner) {

                    pendingBanner = null;
                    currentBanner = banner;
                    banner.setVisibility(View.VISIBLE);
                    boolean nimbusWasShown = NimbusAdManager.getInstance().hasCurrentAd();
                    NimbusAdManager.getInstance().destroyCurrent();
                    AdSlotLogger.log("BOTTOM", nimbusWasShown ? "GAM filled -> GAM shown, Nimbus destroyed" : "GAM filled -> GAM shown");
                } else {

                    AdSlotLogger.log("BOTTOM", "GAM filled -> creative replaced in place");
                }
                // Both branches report a view start and a GAM result.
                BottomBannerAdManager.getInstance().onViewStarted();
                BottomBannerAdManager.getInstance().onGamResult();
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                Logger.log("GAM -> bottom banner failed to load ");
                AdSlotLogger.log("BOTTOM", "GAM callback: onAdFailedToLoad code="
                        + adError.getCode() + ", view=" + Integer.toHexString(banner.hashCode())
                        + " (" + describeView(banner) + ")");

                if (banner != currentBanner && banner != pendingBanner) return;
                if (ignoreUnrequestedCallback()) return;
                AdSlotLogger.log("BOTTOM", "GAM failed (" + adError.getMessage() + ")");
                onBannerFailed(banner);
            }
        });
        return banner;
    }

    private String describeView(AdManagerAdView view) {
        if (view == currentBanner) return "current";
        if (view == pendingBanner) return "pending";
        return "STALE, ignored";
    }

    /**
     * Returns false while a request is pending; otherwise it logs and tells the caller to drop the
     * callback.
     */
    private boolean ignoreUnrequestedCallback() {
        if (bannerRequestPending) return false;
        AdSlotLogger.log("BOTTOM", "GAM callback without an active request"
                + " (late after timeout, or GAM console refresh is ON) -> ignored");
        return true;
    }

    private String describeState() {
        return "gamCurrent=" + (currentBanner != null)
                + ", gamPending=" + (pendingBanner != null)
                + ", gamLoading=" + bannerRequestPending
                + ", nimbusCurrent=" + NimbusAdManager.getInstance().hasCurrentAd()
                + ", nimbusLoading=" + NimbusAdManager.getInstance().isLoading();
    }

    /**
     * Builds a one-line log summary. Visibility values other than VISIBLE and INVISIBLE print as
     * GONE, and the child count appears only for a ViewGroup, e.g. "container: visibility=VISIBLE,
     * shown=true, attached=true, size=1080x150, children=1".
     */
    public static String describeContainer(View container) {
        if (container == null) return "container=null";
        String visibility = container.getVisibility() == View.VISIBLE ? "VISIBLE"
                : (container.getVisibility() == View.INVISIBLE ? "INVISIBLE" : "GONE");
        String children = container instanceof ViewGroup
                ? String.valueOf(((ViewGroup) container).getChildCount()) : "-";
        return "container: visibility=" + visibility
                + ", shown=" + container.isShown()
                + ", attached=" + container.isAttachedToWindow()
                + ", size=" + container.getWidth() + "x" + container.getHeight()
                + ", children=" + children;
    }

    /**
     * Leaves bottomContainer and Nimbus untouched, so a later refreshBanner can reuse the same
     * container.
     */
    public void destroyBannerAds() {
        clearBannerAds();
    }

    /**
     * Resets the GAM bottom-slot state (watchdog, both views, pending flag and forcedFail) so the
     * next request starts from scratch; the container and Nimbus are left to callers.
     */
    private void clearBannerAds() {
        cancelTimeout();
        BottomBannerAdManager.getInstance().onSlotDestroyed();
        if (currentBanner != null || pendingBanner != null) {
            AdSlotLogger.log("BOTTOM", "GAM bottom destroyed");
        }
        destroyView(currentBanner);
        currentBanner = null;
        destroyView(pendingBanner);
        pendingBanner = null;
        bannerRequestPending = false;
        forcedFail = false;
    }

    /**
     * Swaps in an empty listener before detaching and destroying, so a callback arriving
     * afterwards cannot reach the tracking logic; null is accepted.
     */
    private void destroyView(AdManagerAdView view) {
        if (view == null) return;
        view.setAdListener(new AdListener() {
        });
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view.destroy();
    }


    /**
     * Removes the lifecycle request for the container, then clears every child view from it.
     */
    public void onScreenStopped(ViewGroup container) {
        if (container == null) return;
        LifecycleRequestManager.getInstance().removeRequest(container, "screen stopped the banner");
        container.removeAllViews();
    }


    public void onFragmentStopped(@Nullable Fragment fragment) {
        if (fragment == null) return;
        LifecycleRequestManager.getInstance().destroyScreen(fragmentName(fragment));
    }


    private String fragmentName(@Nullable Fragment fragment) {
        if (fragment == null) return null;
        return fragment.toString();
    }


    public ViewGroup getBottomContainer() {
        return bottomContainer;
    }


    /**
     * A hidden pendingBanner does not count, only an ad actually shown.
     */
    public boolean hasAnyAd() {
        return currentBanner != null || NimbusAdManager.getInstance().hasCurrentAd();
    }

    /**
     * Only a bottom slot whose container context resolves to this activity is torn down, so
     * destroying an old activity leaves a newer activity's slot alone; in-feed requests for the
     * activity are stopped in either case.
     */
    public void onActivityDestroyed(Activity activity) {
        if (activity == null) return;
        if (bottomContainer != null
                && LifecycleRequestManager.getActivity(bottomContainer.getContext()) == activity) {
            AdSlotLogger.log("BOTTOM", "bottom slot of the old Activity destroyed");
            clearBannerAds();
            NimbusAdManager.getInstance().destroyCurrent();
            bottomContainer = null;
        }
        LifecycleRequestManager.getInstance().stopForActivity(activity, "old Activity destroyed");
    }


    public void destroyAllAds() {
        Logger.log("GAM -> destroyAllAds");
        StringBuilder caller = new StringBuilder();
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        // Takes stack frames 3 through 5, capped by the stack length, for the log: a 10-frame
        // stack yields frames 3, 4 and 5, and a 4-frame stack yields only frame 3.
        for (int stackDepth = 3; stackDepth < Math.min(stack.length, 6); stackDepth++) {
            caller.append(" <- ").append(stack[stackDepth].getClassName()
                    .replace("com.renvevan.", "")).append('.')
                    .append(stack[stackDepth].getMethodName()).append(':')
                    .append(stack[stackDepth].getLineNumber());
        }
        AdSlotLogger.log("SETTINGS", "destroyAllAds" + caller);
        clearBannerAds();
        bottomContainer = null;
        LifecycleRequestManager.getInstance().clearAll("all ads destroyed");
        // Only drops the reference; a new interstitial loads later through reloadAdsIfNeeded,
        // showInterstitial or a consent update.
        interstitialAd = null;
    }


    /**
     * The guards keep at most one interstitial loading or held at a time and require the SDK, a
     * GlobalActivity instance and a non-premium user.
     */
    private void loadInterstitial() {
        if (PremiumUtils.isPremium() || GlobalActivity.getInstance() == null
                || !sdkInitialized || interstitialLoading || interstitialAd != null) return;

        interstitialLoading = true;
        AdManagerAdRequest request = new AdManagerAdRequest.Builder().build();
        AdManagerInterstitialAd.load(GlobalActivity.getInstance(), "/YOUR_NETWORK_CODE/example_app/example_app_interstitial_player_pages_android", request, new AdManagerInterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull AdManagerInterstitialAd ad) {
                Logger.log("GAM -> Interstitial loaded successfully");
                interstitialAd = ad;
                loadRetryCount = 0;
                interstitialLoading = false;
                // An interstitial is single-use, so after dismissal or a failed show the reference
                // is dropped, the next one is preloaded and an EmptyRecord is registered with
                // AppServices.
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Logger.log("GAM -> Interstitial dismissed.");
                        interstitialAd = null;
                        loadInterstitial();
                        AppServices.register(new EmptyRecord());
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        Logger.log("GAM -> Interstitial failed to show: " + adError.getMessage());
                        interstitialAd = null;
                        loadInterstitial();
                        AppServices.register(new EmptyRecord());
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                Logger.log("GAM -> Interstitial failed to load: " + adError.toString());
                interstitialAd = null;
                interstitialLoading = false;
                loadRetryCount++;
                // Failure 1 retries after 3000 ms, failure 2 after 10000 ms, and failure 3 stops.
                if (loadRetryCount >= 3) return;
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Retries only load while ads are visible; in the background the counter
                        // resets instead, so the next load starts with the full retry budget.
                        if (visible) {
                            loadInterstitial();
                        } else {
                            loadRetryCount = 0;
                        }
                    }
                }, retryDelayMillis(loadRetryCount));
            }
        });
    }

    /**
     * Attempt 1 maps to 3000 ms and every later attempt to 10000 ms.
     */
    private long retryDelayMillis(int attempt) {
        if (attempt == 1) {
            return 3000L;
        } else {
            return 10000L;
        }
    }

    /**
     * True when no interstitial time is stored or the current time is strictly past the stored
     * time plus the FeatureFlags2 gap, added as milliseconds. For example, with a gap of 60000, a
     * show is allowed only once 60 s have passed.
     */
    private boolean isInterstitialGapPassed() {
        if (PreferencesManager.getInterstitialTimestamp() == null) return true;
        Date next = new Date(PreferencesManager.getInterstitialTimestamp().getTime() + FeatureFlags2.getInterstitialGap());
        return new Date().compareTo(next) > 0;
    }

    /**
     * Stores the current time as the reference point for isInterstitialGapPassed.
     */
    public void recordInterstitialTime() {
        PreferencesManager.setInterstitialTimestamp(new Date());
    }

    public void reloadAdsIfNeeded() {
        Logger.log("GAM -> reloadAdsIfNeeded");
        if (!PremiumUtils.isPremium() && interstitialAd == null) {
            loadInterstitial();
        }
    }

    /**
     * Checks run in order: a Nimbus interstitial in progress or an unexpired gap skips. With no
     * cached GAM ad, GAM loading restarts with a fresh retry budget and Nimbus is asked to show
     * instead, receiving the callback. Otherwise the GAM ad is shown, and onInterstitialShown
     * fires right after show is called, before any full-screen callback.
     */
    public void showInterstitial(Activity activity, InterstitialCallback callback) {
        if (NimbusAdManager.getInstance().isInterstitialInProgress()) {
            AdLog.log("SKIPPED: Nimbus interstitial already in progress");
            if (callback != null) callback.onInterstitialSkipped();
            return;
        }
        if (!isInterstitialGapPassed()) {
            Logger.log("GAM -> !isInterstitialGapPassed()");
            if (callback != null) callback.onInterstitialSkipped();
            return;
        }
        if (interstitialAd == null || activity == null) {
            Logger.log("GAM -> Interstitial wasn't ready yet or activity context is null.");
            loadRetryCount = 0;
            loadInterstitial();
            if (activity != null) {
                AppServices.register(new InterstitialStartedEvent());
                NimbusAdManager.getInstance().showInterstitial(activity, callback);
            } else if (callback != null) {
                callback.onInterstitialSkipped();
            }
            return;
        }
        AppServices.register(new InterstitialStartedEvent());
        interstitialAd.show(activity);
        if (callback != null) callback.onInterstitialShown();
    }


    /**
     * Pauses the shown GAM view and all in-feed requests; a hidden pendingBanner is not paused.
     */
    public void onPause() {
        if (currentBanner != null) currentBanner.pause();
        LifecycleRequestManager.getInstance().pauseAll();
    }

    /**
     * In-feed requests are not resumed here; they resume per screen or on a consent update.
     */
    public void onResume() {
        if (!PremiumUtils.isPremium() && currentBanner != null) {
            currentBanner.resume();
        }
    }


    public void onFragmentStarted(@Nullable Fragment fragment) {
        if (fragment == null || PremiumUtils.isPremium()) return;
        LifecycleRequestManager.getInstance().pauseScreen(fragmentName(fragment));
    }


    public void onFragmentResumed(@Nullable Fragment fragment) {
        if (fragment == null) return;
        LifecycleRequestManager.getInstance().resumeScreen(fragmentName(fragment));
    }


    /**
     * Before SDK init there is nothing to reconfigure. Afterwards, a bottom slot holding or
     * loading any ad is cleared and requested again, in-feed requests resume, and the cached
     * interstitial is dropped and reloaded.
     */
    public void onPrivacyConsentUpdated() {
        if (!sdkInitialized) {
            Logger.log("OneTrust -> Cannot reconfigure, SDK not initialized yet.");
            Logger.log("Ad Log -> Cannot reconfigure, SDK not initialized yet.");
            return;
        }

        Logger.log("OneTrust -> GAM Privacy consent updated. Reconfiguring full ad stack.");
        Logger.log("Ad Log -> GAM Privacy consent updated. Reconfiguring full ad stack.");

        if (bottomContainer != null && (currentBanner != null || pendingBanner != null
                || NimbusAdManager.getInstance().hasCurrentAd()
                || NimbusAdManager.getInstance().isLoading())) {
            clearBannerAds();
            NimbusAdManager.getInstance().destroyCurrent();
            // With both ad kinds now cleared, this goes to the recency check and either sends a
            // request or postpones it.
            loadBottomBanner(bottomContainer);
        }

        LifecycleRequestManager.getInstance().resumeAll();

        interstitialAd = null;
        if (!PremiumUtils.isPremium()) {
            loadInterstitial();
        }
    }
}
