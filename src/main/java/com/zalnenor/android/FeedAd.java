package com.zalnenor.android;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.zalnenor.android.core.FeedAdService;
import com.zalnenor.android.core.a;
import com.zalnenor.android.min.c1;
import com.zalnenor.android.min.d5;
import com.zalnenor.android.min.f_2;
import com.zalnenor.android.min.i0;
import com.zalnenor.android.min.k3;
import com.zalnenor.android.min.l7;
import com.zalnenor.android.min.o1;
import com.zalnenor.android.min.p0;
import com.zalnenor.android.min.p6;
import com.zalnenor.android.min.q_2;
import com.zalnenor.android.min.r2;
import com.zalnenor.android.min.r_2;
import com.zalnenor.android.min.s3;
import com.zalnenor.android.min.v6;
import com.zalnenor.android.min.y8;

import java.util.HashSet;
import java.util.regex.Pattern;

/**
 * This class is allows to buildRequest and request FeedAd ads.
 * <p>
 * There are two steps to initialize and use FeedAd:
 * <ol>
 * <li>
 * You should call {@link #init(Context, String, boolean, boolean)} in your application (e.g. in the main Activity) to initialize the FeedAd service, where the first argument is a context and
 * the second argument is an API key that you should obtain from FeedAd
 * </li>
 * <li>
 * After init you can call methods like {@link #requestAd(String)} to request ads.
 * </li>
 * </ol>
 * </p>
 *
 * @hide
 * @see FeedAdListener
 */

@SuppressWarnings("unused")
public final class FeedAd {
    /** The FeedAd SDK version. */
    public static final String VERSION = "1.5.3";

    /** Tag for logs. */
    public static final String TAG = "FeedAd";

    /**
     * Placement ids are runs of lowercase letters or digits, each optionally followed by one '-'
     * or '_'. So "home-feed_2" and "feed-" match, while "Home", "a--b", "-a" and ids with spaces
     * do not.
     */
    private static final Pattern PLACEMENT_ID_PATTERN = Pattern.compile("^[a-z0-9]+([-_][a-z0-9]+)*[-_]?$");

    /**
     * Only static methods are offered; the private constructor blocks instances.
     */
    private FeedAd() {
    }

    /**
     * Returns the custom parameters.
     *
     * @return the custom parameters
     */
    @SuppressWarnings("WeakerAccess")
    public static CustomParameters customParameters() {
        return a.d().f;
    }

    /**
     * Checks if the given placementId is valid.
     * The validation does not check if the given placementId is also used for ads.
     *
     * @param placementId A placementId to check.
     * @return true if the given argument is a valid placementId and false otherwise.
     */
    @SuppressWarnings("SimpleBooleanExpression")
    public static boolean validatePlacementId(final String placementId) {
        // The short-circuit order keeps null away from isEmpty and the matcher. Ids over 256
        // characters fail even when they fit the pattern.
        return placementId != null && !placementId.isEmpty() && placementId.length() <= 256 && PLACEMENT_ID_PATTERN.matcher(placementId).matches();
    }

    /**
     * Check if the SDK is supported for current platform (Android API level 18+).
     *
     * @return true if the SDK is supported and false otherwise.
     */
    @SuppressWarnings("SimpleBooleanExpression")
    public static boolean isSupported() {
        // JELLY_BEAN_MR2 is API level 18. This only reports support; init still runs on older
        // devices and merely logs.
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2);
    }

    /**
     * Checks if the SDK is currently performing an ad request for the given placementId.
     *
     * @param placementId The id of the placement to check.
     * @return true if we are currently requesting an ad for given placementId and false otherwise.
     */
    public static boolean isRequesting(final String placementId) {
        return a.d().a(placementId);
    }

    /**
     * Checks if the SDK can request an ad for the given placementId.
     *
     * @param placementId The id of the placement to check.
     * @return true if an ad can be requested for the placementId and false otherwise.
     */
    public static boolean canRequestAd(final String placementId) {
        return !a.d().s.a(placementId);
    }

    /**
     * Checks if an ad is waiting or playing for given placement id.
     *
     * @param placementId The placement id to check.
     * @return true if an ad is active for given placementId, and false otherwise.
     */
    @SuppressWarnings("WeakerAccess")
    public static boolean isActive(final String placementId) {
        // Gives true only when every link exists and the state is WAITING or PLAYING. Any missing
        // service, manager or state gives false rather than an exception.
        FeedAdService service = a.d().p;
        if (service != null && service.m) {
            v6 adManager = service.a_4;
            if (adManager != null && adManager.a(placementId) && service.b_4.a_4.get() != null
                    && c1.a(service.b_4.a_4.get().a(), new f_2[]{f_2.WAITING, f_2.PLAYING})) {
                return true;
            }
        }
        return false;
    }

    /**
     * Initializes the FeedAd SDK.
     *
     * @param context     a context, its application context is used
     * @param apiKey      an API key to initialize FeedAd SDK
     * @deprecated use {@link #init(Context, String, boolean, boolean)}
     */
    @Deprecated
    public static void init(final Context context, final String apiKey) {
        // Delegates with debug logging and the staging backend both off.
        init(context, apiKey, false, false);
    }

    /**
     * Initializes the FeedAd SDK.
     *
     * @param context     a context, its application context is used
     * @param apiKey      an API key to initialize FeedAd SDK
     * @param debuggable  true to enable debug logging, false otherwise
     * @deprecated use {@link #init(Context, String, boolean, boolean)}
     */
    @Deprecated
    @SuppressWarnings("unused")
    public static void init(final Context context, final String apiKey, final boolean debuggable) {
        // Delegates with the staging backend off.
        init(context, apiKey, debuggable, false);
    }

    /**
     * Initializes the FeedAd SDK.
     * <p>
     * After this step you can already display ads as described in {@link #requestAd(String)}.
     * </p>
     * <p>
     * On devices with Android API Level &lt; 18 an error is logged, as ads can only be played on API level 18+.
     * </p>
     *
     * @param context     a context, its application context is used
     * @param apiKey      an API key to initialize FeedAd SDK
     * @param debuggable  true to enable debug logging, false otherwise
     * @param stagingBackend  true if the staging backend should be used
     */
    public static void init(final Context context, final String apiKey, final boolean debuggable, final boolean stagingBackend) {
        // context must not be null, since getApplicationContext is called on it before anything
        // else.
        final a core = a.d();
        final Context applicationContext = context.getApplicationContext();
        // The !core.m check and the final core.m = true sit under the same lock on core. Two
        // concurrent init calls therefore cannot both run the setup.
        synchronized (core) {
            // When core.n is false, only a warning is logged and nothing is set up, so a later
            // call can still initialize.
            if (!core.n) {
                Log.w("FeedAdALC",
                        "Illegal State: FeedAd provider was not registered before initialization. Did you remove the Content Provider?");
            } else if (!core.m) {
                s3.a = debuggable;
                // An unsupported API level only logs an error; setup continues.
                if (!isSupported()) {
                    s3.d("FeedAdALC", "FeedAd can only play ads on Android API level 18+");
                }
                boolean keyAccepted;
                // If the key is rejected with k3, the error goes to core.g with a null placement
                // id. core.m stays false, so init can be called again with another key.
                try {
                    // rejects unusable API keys
                    core.k = new i0(apiKey);
                    keyAccepted = true;
                } catch (k3 e) {
                    core.g.onError(null, new p6(e));
                    keyAccepted = false;
                }
                if (keyAccepted) {
                    final a.g_2 eventLogHolder = core.j;
                    final q_2 sessionState = core.r;
                    final i0 parsedKey = core.k;
                    final y8 settings;
                    // Created lazily under the class lock; setConfig uses the same pattern, so
                    // both share one y8.d instance.
                    synchronized (y8.class) {
                        if (y8.d == null) {
                            y8.d = new y8();
                        }
                        settings = y8.d;
                    }
                    // The event log takes core.k, which is only reached here after the key was
                    // accepted.
                    eventLogHolder.a = new l7(applicationContext, sessionState, parsedKey, settings);
                    final a.d pendingTasks = core.i;
                    // Tasks queued in pendingTasks.b before init are handed to the backend in
                    // HashSet order, which is not insertion order. The set is then cleared, so
                    // each task is handed over once.
                    final r2 backend = p0.a(applicationContext, stagingBackend);
                    pendingTasks.a = backend;
                    for (Runnable runnable : (HashSet<Runnable>) pendingTasks.b) {
                        backend.a(runnable);
                    }
                    pendingTasks.b.clear();
                    // Set last, only after the event log and backend are in place.
                    core.m = true;
                    s3.a("FeedAd", "FeedAd 1.5.3 initialized");
                }
            }
        }
    }

    /**
     * Request a new interstitial ad of given placementId.
     *
     * @param context slot   the context to use for the ad
     * @param placementId the placementId of the placement to buildRequest
     * @param adRequestListener The listener which will be notified about the result of the ad loading and displaying. See the {@link InterstitialAdRequestListener} documentation for details.
     * @return the interstitial ad which has been requested
     */
    public static InterstitialAd requestInterstitialAd(final Context context, final String placementId, final InterstitialAdRequestListener adRequestListener) {
        return requestInterstitialAd(context, placementId, adRequestListener, null);
    }

    /**
     * Request a new interstitial ad of given placementId with an optional request object.
     *
     * @param context           the context to use for the ad
     * @param placementId          the placementId of the placement to buildRequest
     * @param adRequestListener The listener which will be notified about the result of the ad loading and displaying. See the {@link InterstitialAdRequestListener} documentation for details.
     * @param requestOptions    the request object with targeting information - can be null to use the defaults
     * @return the interstitial ad which has been requested
     */
    public static InterstitialAd requestInterstitialAd(final Context context, final String placementId, final InterstitialAdRequestListener adRequestListener, final RequestOptions requestOptions) {
        return a.d().b(context, placementId, adRequestListener, requestOptions);
    }

    /**
     * Request a new standalone ad of given placementId.
     *
     * @param context slot the context to use for the ad
     * @param placementId the placementId of the placement to buildRequest
     * @param adRequestListener The listener which will be notified about the result of the ad loading and displaying. See the {@link StandaloneAdRequestListener} documentation for details.
     * @return the standalone ad which has been requested
     */
    public static StandaloneAd requestStandaloneAd(final Context context, final String placementId,  final StandaloneAdRequestListener adRequestListener) {
        return requestStandaloneAd(context, placementId, adRequestListener, null);
    }

    /**
     * Request a new standalone ad of given placementId with an optional request object.
     *
     * @param context the context to use for the ad
     * @param placementId  the placementId of the placement to buildRequest
     * @param adRequestListener The listener which will be notified about the result of the ad loading and displaying. See the {@link StandaloneAdRequestListener} documentation for details.
     * @param requestOptions    the request object with targeting information - can be null to use the defaults
     * @return the standalone ad which has been requested
     */
    public static StandaloneAd requestStandaloneAd(final Context context, final String placementId, final StandaloneAdRequestListener adRequestListener, final RequestOptions requestOptions) {
        return a.d().b(context, placementId, adRequestListener, requestOptions);
    }

    /**
     * Requests an ad from the FeedAd SDK for given placementId with default request options.
     * <p>
     * This is a short version of {@link #requestAd(String, RequestOptions)}.
     * <p>
     * The result of this requests is notified to the {@link FeedAdListener}
     * that should be previously registered using the {@link #addListener(FeedAdListener)}.
     *
     * @param placementId the placementId of the placement to buildRequest
     */
    public static void requestAd(final String placementId) {
        requestAd(placementId, null);
    }

    /**
     * Requests an ad from the FeedAd SDK for given placementId.
     * <p>
     * The result of this requests is notified to the {@link FeedAdListener}
     * that should be previously registered using the {@link #addListener(FeedAdListener)}.
     *
     * @param placementId the placementId of the placement to buildRequest
     * @param requestOptions the optional buildRequest containing additional targeting
     */
    public static void requestAd(final String placementId, final RequestOptions requestOptions) {
        // Logged even when the SDK is not initialized.
        s3.c(TAG, "manual ad request: " + placementId);
        final a core = a.d();
        if (!core.m) { // SDK was not initialized
            s3.d("FeedAdALC", "Not initialized! Call FeedAd.init(...) to initialize the SDK");
        }

        // Without init the request is dropped after the warning; nothing is queued for later.
        if (core.m) {
            // The last entry of core.h counts as current. An empty list means no options, which
            // does not block playback.
            final a.c activeItem = core.h.isEmpty() ? null : (a.c) core.h.get(core.h.size() - 1);
            final FeedAdOptions currentOptions = activeItem == null ? null : activeItem.a;

            FeedAdService service = core.p;
            // There are three paths. A bound service without preventPlayback sends the request
            // now. Otherwise, if core.t is set, the request fails at once through core.g.
            // Otherwise it is kept via core.c.set.
            if (service != null && service.m && (currentOptions == null || !currentOptions.preventPlayback())) {
                core.p.a(placementId, requestOptions);
            } else if (core.t) {
                core.g.onError(placementId, new p6(new o1("could not bind FeedAd service", null, placementId, "")));
            } else {
                core.c.set(new a.f_2(placementId, requestOptions));
            }
        }
    }

    /**
     * Sends a custom event, or queues it until the FeedAd service is bound.
     *
     * @param event the event to send, must not be null
     */
    public static void sendCustomEvent(final CustomEvent event) {
        final a core = a.d();
        final CustomEvent checkedEvent = r_2.a(event, "argument is null");
        FeedAdService service = core.p;
        // Events sent before the service is bound go into core.b_4 instead of being dropped.
        if (service != null && service.m) {
            service.a(checkedEvent);
        } else {
            core.b_4.add(checkedEvent);
        }
    }

    /**
     * Add the listener notified about ad events.
     *
     * @param listener the listener to add
     */
    public static synchronized void addListener(final FeedAdListener listener) {
        // Synchronized on FeedAd.class, so addListener and removeListener never run at the same
        // time.
        a.d().g.a_4.add(listener);
    }

    /**
     * Remove the listener notified about ad events.
     *
     * @param listener the listener to remove
     */
    public static synchronized void removeListener(final FeedAdListener listener) {
        a.d().g.a_4.remove(listener);
    }

    /**
     * Sets a configuration that customizes the playback behavior of FeedAd.
     *
     * @param config the {@link FeedAdConfig} configuration object to use - Null to reset to default
     */
    public static void setConfig(final FeedAdConfig config) {
        a core = a.d();
        // A null config resets to a freshly built default, so core.l is never null after this.
        core.l = config != null ? config : FeedAdConfig.newBuilder().build();
        final y8 settings;
        synchronized (y8.class) {
            if (y8.d == null) {
                y8.d = new y8();
            }
            settings = y8.d;
        }
        String userId = core.l.getUserId();
        settings.a.set(userId);
        int userAge = core.l.getUserAge();
        settings.b.set(userAge);
        // getUserGender must not return null, since a switch on a null enum throws
        // NullPointerException. A constant other than these three leaves the previous gender in
        // place.
        switch (core.l.getUserGender()) {
            case Male:
                settings.c.set(d5.UserGenderMale);
                break;
            case Female:
                settings.c.set(d5.UserGenderFemale);
                break;
            case Unknown:
                settings.c.set(d5.UserGenderUnknown);
                break;
        }

        FeedAdService service = core.p;
        // The settings above are already updated even when the service is unbound. The event log
        // step runs only with a bound service and returns early if init never created it.
        if (service != null && service.m) {
            l7 eventLogService = a.d().j.a;
            if (eventLogService == null)
                return;
            eventLogService.d.c();
        }
    }

    /**
     * Stops the FeedAd service if it is bound.
     */
    public static void stop() {
        FeedAdService service = a.d().p;
        // Does nothing when the service is not bound.
        if (service != null && service.m) {
            service.f();
        }
    }

}
