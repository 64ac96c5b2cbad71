/*
 * Keeps process-wide state for the app and brokers user consent. onCreate assigns the static
 * instance and then builds, in a fixed order, the locale context, the data facade, the Picasso
 * image pipeline with an OkHttp disk cache, the helper managers and the service registry; it reads
 * the stored ad preference last. Consent comes from the OneTrust SDK: startOneTrustSdk starts it,
 * and once consent is known, initConsentFrameworks switches crash reporting, Firebase Analytics,
 * the ad SDKs and notification consent on or off by consent group. applyConsent,
 * refreshConsentState and resetConsentState handle later changes. Most remaining methods are
 * aliases forwarding to the AppDataFacade, the screen id and year, or the instance.
 */
package com.renvevan;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.comscore.Analytics;
import com.comscore.PublisherConfiguration;
import com.renvevan.controller.NotificationsController;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.agreement_activity.AgreementActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lansano.otpublishers.headless.Public.DataModel.OTGeolocationModel;
import com.lansano.otpublishers.headless.Public.OTCallback;
import com.lansano.otpublishers.headless.Public.OTEventListener;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.lansano.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason;
import com.lansano.otpublishers.headless.Public.Response.OTResponse;
import com.squareup.picasso.LruCache;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

import app.core.AdsSdkLauncher;
import app.core.AppComponentProvider;
import app.core.AppDataFacade;
import app.core.RenvevanSdkManager;
import app.core.AppServices;
import app.core.AppUtils;
import app.core.BaseApplication;
import app.core.BitmapCache;
import app.core.CardItem;
import x.NamedList;
import app.core.PositionGroup;
import app.core.ChemStyle;
import app.core.EmojiCategory;
import app.core.PremiumUtils;
import app.core.ResourceLoader2;
import app.core.ThemeUtils2;
import app.core.User;
import com.renvevan.model.not_obfuscated.Formation;
import app.core.ChemistryCalculator;
import app.core.ColorHelper;
import app.core.DataCache;
import app.core.DataStore;
import okhttp3.Cache;
import app.core.DnsUtils;
import app.core.EmojiPopupController;
import app.core.RenvevanUrls;
import app.core.GamAdManager;
import okhttp3.OkHttpClient;
import okhttp3.Interceptor;
import app.core.KeyboardScrollHelper;
import androidx.lifecycle.DefaultLifecycleObserver;
import com.renvevan.controller.RewardedAdsFreeController;
import androidx.lifecycle.LifecycleOwner;
import app.core.LocaleUtils;
import app.core.Logger;
import app.core.MultiDexHelper;
import app.core.NotificationActions;
import androidx.core.app.NotificationManagerCompat;
import app.core.PreferencesManager;
import okhttp3.Response;
import com.renvevan.util.ThemeHelper;

public class FbApplication extends BaseApplication implements AppComponentProvider {

    /**
     * Both lists start empty and their getters hand them out by reference, so every caller reads
     * and changes the same list.
     */
    private final List<PositionGroup> positionGroups = new ArrayList<>();
    private final List<NamedList> namedLists = new ArrayList<>();
    /**
     * Lookup set for isInGdprRegion when the consent SDK reports a country. Entries must stay
     * uppercase, because the country is upper-cased with Locale.ROOT before the lookup.
     */
    private static final Set<String> EU_COUNTRY_CODES = new HashSet<>(Arrays.asList(
            "AT", // Austria
            "BE", // Belgium
            "BG", // Bulgaria
            "HR", // Croatia
            "CY", // Cyprus
            "CZ", // Czech Republic
            "DK", // Denmark
            "EE", // Estonia
            "FI", // Finland
            "FR", // France
            "DE", // Germany
            "GR", // Greece
            "HU", // Hungary
            "IE", // Ireland
            "IT", // Italy
            "LV", // Latvia
            "LT", // Lithuania
            "LU", // Luxembourg
            "MT", // Malta
            "NL", // Netherlands
            "PL", // Poland
            "PT", // Portugal
            "RO", // Romania
            "SK", // Slovakia
            "SI", // Slovenia
            "ES", // Spain
            "SE", // Sweden
            "IS", // Iceland
            "LI", // Liechtenstein
            "NO", // Norway
            "GB", // United Kingdom
            "CH"  // Switzerland
    ));

    /**
     * Assigned in onCreate and cleared in onTerminate; the static accessors that read it return
     * null, or throw, outside that window.
     */
    private static FbApplication instance;
    /**
     * A weak reference, so this field does not keep an activity in memory once it is gone;
     * getCurrentActivity then returns null.
     */
    private static WeakReference<GlobalActivity> activityRef;
    private ChemistryCalculator remoteConfig;
    /**
     * Screen id in effect until setCurrentScreen runs. It is not among the ids isSpecialScreen
     * accepts, so that check is false at startup.
     */
    private int currentScreenId = 891;
    private DataStore dataStore;
    private AppDataFacade dataController;
    private EmojiPopupController emojiPopupController;
    private KeyboardScrollHelper keyboardScrollHelper;
    private LruCache picassoCache;
    private AppServices appComponent;
    private FirebaseAnalytics firebaseAnalytics = null;
    private OTPublishersHeadlessSDK oneTrustSdk;
    /**
     * adAllowed stays true until onCreate reads the stored preference. agreementShown,
     * listenerAdded, analyticsStarted and consentInitialized are once-only guards, each set when
     * its step first completes.
     */
    private boolean adAllowed = true, adsConfigured, bannerActive, agreementShown, listenerAdded,
            analyticsStarted, consentInitialized, oneTrustDismissed, trackingEnabled, appStartSent = false;
    private boolean active = true;
    /**
     * consentSdkEnabled is set before any SDK start, while consentSdkReady is set only on a
     * successful answer. adsConsentApplied records the C0004 grant as of the last time consent was
     * applied, for isConsentWithdrawn.
     */
    private boolean consentSdkEnabled, consentSdkReady, adsConsentApplied, settingsRefreshPending, loginRefreshPending;
    private long lastTimestamp;
    private NotificationManager notificationManager = null;
    private AgreementActivity agreementActivity;
    /**
     * On each change, setCurrentScreenYear moves the old current year into previousScreenYear.
     */
    private String previousScreenYear, currentScreenYear;

    public static void setCurrentActivity(GlobalActivity globalActivity) {
        // Each call replaces the reference; passing null makes getCurrentActivity return null.
        activityRef = new WeakReference<>(globalActivity);
    }

    public static GlobalActivity getCurrentActivity() {
        if (activityRef == null) {
            return null;
        }
        return activityRef.get();
    }

    public static FbApplication getInstance() {
        return instance;
    }

    public static AppComponentProvider getAppComponent() {
        return instance;
    }

    public static AppDataFacade getDataController() {
        // Requires onCreate to have run. Before that, getInstance() returns null and this
        // dereference throws NullPointerException; dataController is also only set during
        // onCreate.
        return getInstance().dataController;
    }

    public void startAnalytics() {
        if (analyticsStarted) return;
        // The flag is set before starting, so a later call returns at once even if the start
        // threw.
        analyticsStarted = true;
        PublisherConfiguration publisherConfiguration = new PublisherConfiguration.Builder()
                .publisherId("YOUR_COMSCORE_PUBLISHER_ID")
                .build();
        com.comscore.Analytics.getConfiguration().addClient(publisherConfiguration);
        com.comscore.Analytics.start(FbApplication.this.getApplicationContext());
    }

    public void initConsentFrameworks() {
        // Runs once, until resetConsentState clears consentInitialized. C0001 drives crash
        // reporting and C0002 analytics, and the stored ad preference decides whether the ad SDKs
        // start. The flag is set last, so if a step throws, the next call repeats the whole
        // sequence.
        if (consentInitialized) return;
        Logger.log("OneTrust -> initConsentRelatedFrameworks()");
        Logger.log("Ad Log -> initConsentRelatedFrameworks()");
        setupCrashlytics(isConsentGroup1Granted());
        setupFirebaseAnalytics(isAnalyticsConsented());
        if (isAdAllowed()) {
            initAdsSdks();
        }
        updateNotificationsState();
        adsConsentApplied = isConsentGroup4Granted();
        consentInitialized = true;
    }

    public boolean isAdAllowed() {
        // The stored preference read at the end of onCreate; before that it is the field's default
        // of true.
        return adAllowed;
    }

    public boolean isAnalyticsConsented() {
        return isConsentGranted("C0002");
    }

    public boolean isVendor733Consented() {
        // Checks vendor "733" through isVendorConsented, which falls back to group C0004 when no
        // vendor list has it.
        return isVendorConsented("733");
    }

    public boolean isAdsConfigured() {
        return adsConfigured;
    }

    public boolean isConsentInitialized() {
        return consentInitialized;
    }

    public boolean isConsentGroup1Granted() {
        return isConsentGranted("C0001");
    }

    public boolean isSpecialScreen() {
        // True only for the twelve listed ids. Example: after setCurrentScreen(600) this returns
        // true, while with the starting id 891 it returns false. The multi-label arrow case needs
        // Java 14 or later.
        switch (currentScreenId) {
            case 39, 113, 174, 589, 600, 622, 718, 739, 742, 761, 875, 878 -> {
                return true;
            }
            default -> {
                return false;
            }
        }
    }

    public Boolean isInGdprRegion() {
        // Prefer explicit geo info when available
        String euCountry = null;
        // Returns TRUE or FALSE when known and null when neither source knows, so callers must
        // test for null before unboxing. Unlike the consent checks, this never creates the SDK;
        // with no SDK yet, only the stored flag counts, and a failing geo lookup is logged and
        // treated as no country.
        try {
            if (oneTrustSdk != null) {
                OTGeolocationModel geo = oneTrustSdk.getLastDataDownloadedLocation();
                if (geo != null) {
                    euCountry = geo.country;
                }
            }
        } catch (Exception e) {
            Logger.log("OneTrust -> geo country error: " + e.getMessage());
        }

        // Fallback: IAB TCF signal from SharedPreferences (-1: unknown, 1: GDPR, 0: not GDPR)
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        int gdprFlag = sp.getInt("IABTCF_gdprApplies", -1);

        Logger.log("OneSignal Marketing -> region flag = " + gdprFlag + ", country = " + euCountry);

        // The SDK's country wins over the stored flag. A country of "de" becomes "DE" and gives
        // TRUE even when the flag is 0. A missing or empty country leaves the decision to the
        // flag: 1 gives TRUE and 0 gives FALSE.
        if (euCountry != null && !euCountry.isEmpty()) {
            return EU_COUNTRY_CODES.contains(euCountry.toUpperCase(Locale.ROOT));
        }
        if (gdprFlag == 1) {
            return true;
        }
        if (gdprFlag == 0) {
            return false;
        }
        return null;
    }

    public void setAgreementActivity(AgreementActivity activity) {
        this.agreementActivity = activity;
    }

    public boolean isBannerActive() {
        return bannerActive;
    }

    public boolean isConsentGroup4Granted() {
        return isConsentGranted("C0004");
    }

    public boolean isOneTrustDismissed() {
        return oneTrustDismissed;
    }

    public boolean isTrackingEnabled() {
        return trackingEnabled;
    }

    public String updateTimestamp() {
        // Besides recording the time in lastTimestamp, returns the facade's platform for the
        // current year, so dataController must already be set.
        lastTimestamp = System.currentTimeMillis();
        return dataController.getPlatformForCurrentYear();
    }

    public void setAdsConfigured(boolean adsConfigured) {
        this.adsConfigured = adsConfigured;
    }

    public void setRemoteConfig(ChemistryCalculator remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Runs before onCreate. The base context is replaced by the locale-applied one, so this
        // application's resources resolve in that locale.
        MultiDexHelper.install(this);
        super.attachBaseContext(LocaleUtils.applyLocale(base));
    }

    public void setCurrentScreen(int currentScreenId) {
        Logger.log("screen changed -> current screen: " + currentScreenId);
        this.currentScreenId = currentScreenId;
        // When a GlobalActivity instance exists, a delayed UI refresh is posted to it; with none,
        // only the field changes.
        if (GlobalActivity.getInstance() != null) {
            GlobalActivity.getInstance().postDelayedUiRefresh();
        }
    }

    public void setCurrentScreenYear(String currentScreenYear) {
        Logger.log("current screen year: " + currentScreenYear);
        // A null year falls back to RenvevanUrls.getVersion(). The old value moves to
        // previousScreenYear before being overwritten.
        if (currentScreenYear == null) {
            currentScreenYear = RenvevanUrls.getVersion();
        }
        previousScreenYear = this.currentScreenYear;
        this.currentScreenYear = currentScreenYear;
    }

    public void setBannerActive(boolean bannerActive) {
        this.bannerActive = bannerActive;
    }

    public void setTrackingEnabled(boolean enabled) {
        this.trackingEnabled = enabled;
    }

    private void initDataStore() {
        dataStore = new DataStore();
    }

    public void setupFirebaseAnalytics(boolean consent) {
        Logger.log("OneTrust -> setupCrashlytics() " + consent);
        // FirebaseAnalytics.getInstance is requested on every call and the collection flag follows
        // the consent argument. The DNS event is logged only after the field is stored, because
        // reportAdguardUsage reads it.
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        firebaseAnalytics.setAnalyticsCollectionEnabled(consent);
        reportAdguardUsage();
    }

    private boolean isConsentGranted(String categoryCode) {
        // Creates the SDK on first use, so consent can be read before startOneTrustSdk runs. Only
        // status 1 counts as granted; any other status, or an exception, reads as not granted.
        if (oneTrustSdk == null) {
            oneTrustSdk = new OTPublishersHeadlessSDK(this.getApplicationContext());
        }
        try {
            int status = oneTrustSdk.getConsentStatusForGroupId(categoryCode);
            return status == 1;
        } catch (Exception e) {
            Logger.log("OneTrust SDK error checking category: " + e.getMessage());
            return false;
        }
    }

    public boolean canShowNotifications() {
        // Posting needs the system-wide notification switch on and, on Android 13 (TIRAMISU) and
        // later, the POST_NOTIFICATIONS runtime permission too. Below 13, runtimeOk is true and
        // only the switch matters.
        boolean sysEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled();
        boolean runtimeOk = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                || ColorHelper.checkPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;
        return sysEnabled && runtimeOk;
    }

    public static boolean isNetworkConnected() {
        // Static, but it reads the system service through getInstance(), so it needs onCreate to
        // have run. Any network in the CONNECTED state gives true. A null service or a null list
        // gives false, and an exception while listing is answered with true.
        ConnectivityManager connectivityManager = (ConnectivityManager) getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            try {
                NetworkInfo networkInfo[] = connectivityManager.getAllNetworkInfo();
                if (networkInfo == null) return false;
                for (NetworkInfo networkInfoTmp : networkInfo) {
                    if (networkInfoTmp.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            } catch (Exception ex) {
                return true;
            }
        }
        return false;
    }

    private boolean isVendorConsented(String vendorId) {
        if (oneTrustSdk == null) {
            oneTrustSdk = new OTPublishersHeadlessSDK(this.getApplicationContext());
        }
        // Three vendor lists are tried in turn, and the first with a non-empty entry for the id
        // decides. Status 1 or 2 counts as consent, and a missing key reads as 0. Example:
        // {"consentStatus":2} in the first list gives true without asking the others, while
        // {"toggleStatus":0} in the second gives false and the third is never read.
        try {
            // 1. IAB Vendors
            JSONObject vendorDetails = oneTrustSdk.getVendorDetails("iab", vendorId);
            if (vendorDetails != null && vendorDetails.length() > 0) {
                Logger.log("OneTrust -> Found in IAB list: " + vendorDetails);
                int status = vendorDetails.optInt("consentStatus", 0);
                return status == 1 || status == 2;
            }

            // 2. General Vendors
            JSONObject generalVendorDetails = oneTrustSdk.getVendorDetails("general", vendorId);
            if (generalVendorDetails != null && generalVendorDetails.length() > 0) {
                Logger.log("OneTrust -> Found in General list: " + generalVendorDetails);
                // The general list keeps its status under "toggleStatus"; the other two lists use
                // "consentStatus".
                int status = generalVendorDetails.optInt("toggleStatus", 0);
                return status == 1 || status == 2;
            }

            // 3. Google Vendors
            JSONObject googleVendorDetails = oneTrustSdk.getVendorDetails("google", vendorId);
            if (googleVendorDetails != null && googleVendorDetails.length() > 0) {
                Logger.log("OneTrust -> Found in Google list: " + googleVendorDetails);
                int status = googleVendorDetails.optInt("consentStatus", 0);
                return status == 1 || status == 2;
            }

            // 4. Fallback
            Logger.log("OneTrust -> Vendor " + vendorId + " not found in any lists. Checking Category fallback.");
            return isConsentGroup4Granted();

        } catch (Exception e) {
            Logger.log("OneTrust SDK error checking vendor: " + e.getMessage());
            return false;
        }
    }

    public void setupCrashlytics(boolean consent) {
        Logger.log("OneTrust -> setupCrashlytics() " + consent);
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(consent);
    }

    public void initAdsSdks() {
        // No flag guards this, so every call starts both ad SDKs again; initConsentFrameworks
        // calls it only on its first run.
        Logger.log("Ad Log -> int GAM/Numbus");
        GamAdManager.getInstance().initAds();
        AdsSdkLauncher.getInstance().start();
    }

    public void initContext() {
        // LocaleUtils is reset before its locale is applied to this application; onCreate runs
        // this ahead of initDataController.
        LocaleUtils.reset();
        LocaleUtils.applyLocale(this);
    }

    public void startOneTrustSdk() {
        Logger.log("OneTrust -> start OneTrustSdk");
        Logger.log("Ad Log -> start OneTrustSdk");
        // If an earlier successful start already moved the agreement screen on, a live agreement
        // screen is moved on at once instead of waiting for this start's answer.
        if (agreementShown) {
            if (agreementActivity != null && !agreementActivity.isFinishing()) {
                agreementActivity.showGlobalActivity2();
            }
        }
        if (oneTrustSdk == null) {
            oneTrustSdk = new OTPublishersHeadlessSDK(this.getApplicationContext());
        }
        String languageCode = Locale.getDefault().getLanguage();
        // The listener is added at most once per process, and consentSdkEnabled is set before the
        // start request goes out.
        addOneTrustListener(oneTrustSdk);
        consentSdkEnabled = true;
        oneTrustSdk.startSDK("cdn.cookielaw.org", "YOUR_ONETRUST_DOMAIN_ID", languageCode, null, false, new OTCallback() {
            @Override
            public void onSuccess(@NonNull OTResponse otResponse) {
                consentSdkReady = true;
                // Marketing notifications are resubscribed while the marketing notification has
                // not yet been sent.
                if (!PreferencesManager.isMarketingNotificationSent() && NotificationsController.getInstance() != null) {
                    NotificationsController.getInstance().resubscribeIfEnabled();
                }
                // When the SDK reports no banner to show, the frameworks start now; otherwise they
                // are left for a later consent change through applyConsent.
                if (!oneTrustSdk.shouldShowBanner()) {
                    Logger.log("OneTrust -> !oneTrustSdk.shouldShowBanner()");
                    initConsentFrameworks();
                }
                // Only the first success that finds the agreement screen alive moves it on; if
                // none is alive, a later success tries again.
                if (!agreementShown && agreementActivity != null && !agreementActivity.isFinishing()) {
                    agreementShown = true;
                    agreementActivity.showGlobalActivity2();
                }
            }

            @Override
            public void onFailure(@NonNull OTResponse otResponse) {
                // onOneTrustFailure posts its toast to the main thread itself, so it does not
                // depend on which thread the SDK answers on.
                onOneTrustFailure();
            }
        });
    }

    private void addOneTrustListener(OTPublishersHeadlessSDK sdk) {
        // The guard is per process, not per SDK object. Of all the callbacks, only
        // allSDKViewsDismissed acts, by setting oneTrustDismissed.
        if (!listenerAdded && sdk != null) {
            sdk.addEventListener(new OTEventListener() {
                @Override
                public void allSDKViewsDismissed(String s) {
                    Logger.log("OneTrust -> allSDKViewsDismissed " + s);
                    oneTrustDismissed = true;
                }

                @Override
                public void onHideBanner() {
                }

                @Override
                public void onShowBanner(OTUIDisplayReason otuiDisplayReason) {
                }

                @Override
                public void onHidePreferenceCenter() {
                }

                @Override
                public void onShowPreferenceCenter(OTUIDisplayReason otuiDisplayReason) {
                }

                @Override
                public void onPreferenceCenterAcceptAll() {
                }

                @Override
                public void onPreferenceCenterRejectAll() {
                }

                @Override
                public void onVendorListVendorConsentChanged(String s, int i) {
                }

                @Override
                public void onVendorListVendorLegitimateInterestChanged(String s, int i) {
                }

                @Override
                public void onPreferenceCenterPurposeConsentChanged(String s, int i) {
                }

                @Override
                public void onPreferenceCenterPurposeLegitimateInterestChanged(String s, int i) {
                }

                @Override
                public void onBannerClickedRejectAll() {
                }

                @Override
                public void onBannerClickedAcceptAll() {
                }

                @Override
                public void onPreferenceCenterConfirmChoices() {
                }

                @Override
                public void onHideVendorList() {
                }

                @Override
                public void onShowVendorList() {
                }

                @Override
                public void onVendorConfirmChoices() {
                }
            });
            listenerAdded = true;
        }
    }

    private void refreshData() {
        dataController.clearCache();
    }

    private void refreshInBackground() {
        // clearCache runs on a new background thread while onCreate carries on, so dataController
        // must already exist; onCreate calls initDataController first.
        new Thread(this::refreshData).start();
    }

    public void initDataController() {
        // Replaces any existing facade; from then on, every static alias serves the new one.
        dataController = new AppDataFacade(LocaleUtils.applyLocale(this));
    }

    private void initPicasso() {
        Picasso.Builder picassoBuilder = new Picasso.Builder(this);
        // Calculate memory cache size
        int memoryCacheSize = AppUtils.calculateBitmapCacheSize();
        // A non-positive memory size falls back to Picasso's LruCache(Context), which picks its
        // own size.
        picassoCache = memoryCacheSize > 0 ? new LruCache(memoryCacheSize) : new LruCache(this);
        picassoBuilder.memoryCache(picassoCache);

        // Calculate disk cache size, falling back to 50 MB
        int diskCacheSize = AppUtils.calculateDiskCacheSize(this);
        if (diskCacheSize <= 0) {
            diskCacheSize = 52428800;
        }
        picassoBuilder.downloader(new OkHttp3Downloader(createHttpClient(diskCacheSize)));
        // Picasso's setSingletonInstance throws if a singleton already exists, so this method may
        // run only once per process.
        Picasso.setSingletonInstance(picassoBuilder.build());
    }

    private void initManagers() {
        keyboardScrollHelper = new KeyboardScrollHelper();
        emojiPopupController = new EmojiPopupController();
    }

    private OkHttpClient createHttpClient(int diskCacheSize) {
        File cacheDir = AppUtils.getPicassoCacheDir(this);
        // The OkHttp Cache lives in the Picasso cache directory and holds at most diskCacheSize
        // bytes.
        Cache diskCache = new Cache(cacheDir, diskCacheSize);
        return new OkHttpClient.Builder()
                .cache(diskCache)
                .addInterceptor(new Interceptor() {
                    @NonNull
                    @Override
                    public Response intercept(@NonNull Chain chain) throws IOException {
                        // Adds "Accept: image/webp" to every image request. addHeader appends
                        // rather than replaces, so any Accept header the request already has
                        // stays.
                        return chain.proceed(chain.request().newBuilder()
                                .addHeader("Accept", "image/webp")
                                .build());
                    }
                }).build();
    }

    private void initLogging() {
        // Sets ThemeHelper's night mode to 1. This is the first step in onCreate, before instance
        // is assigned.
        ThemeHelper.setNightMode(1);
    }

    private void updateNotificationsState() {
        // Notifications get consent only when the content agreement was accepted and group C0004
        // is granted; if either is missing, they are turned off.
        NotificationsController.getInstance().setConsent(PreferencesManager.isUsersContentAgreementAgreed() && isConsentGroup4Granted());
    }

    private void reportAdguardUsage() {
        // Exactly one of two events is logged per call, each with an empty bundle.
        // firebaseAnalytics must already be set, which setupFirebaseAnalytics does just before
        // calling this.
        if (DnsUtils.isUsingFilteringDns()) {
            firebaseAnalytics.logEvent("adguard_is_used", new Bundle());
        } else {
            firebaseAnalytics.logEvent("adguard_is_not_used", new Bundle());
        }
    }

    public void clearCaches() {
        // The Picasso memory cache is skipped if initPicasso has not run yet; the other two caches
        // are cleared either way.
        if (picassoCache != null) {
            picassoCache.clear();
        }
        DataCache.getInstance().recycleBitmaps();
        BitmapCache.getInstance().clearAll();
    }

    public void onOneTrustFailure() {
        // A Toast needs a looper thread, so the message is posted to the main looper. Building it
        // goes through getInstance() and getDataController(), so the application must still be
        // live when the post runs.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(FbApplication.getInstance(), FbApplication.getDataController().getString(R.string.one_trust_offline_error), Toast.LENGTH_LONG).show();
            }
        });
    }

    public void initAppComponent() {
        // On a repeat call, sticky events are cleared and the old registry is unregistered before
        // a new one is built and registered.
        if (appComponent != null) {
            AppServices.removeAllStickyEvents();
            appComponent.unregisterAll();
        }
        appComponent = new AppServices(this);
        appComponent.registerAll();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The locale is applied again after every configuration change, so the application's
        // resources keep the locale LocaleUtils chooses.
        LocaleUtils.applyLocale(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Register lifecycle observer for app lifecycle tracking
        ProcessLifecycleOwner.get().getLifecycle().addObserver(RewardedAdsFreeController.getInstance(this));
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new AppLifecycleObserver(this));
        initLogging();
        // instance is assigned only after the two lifecycle observers and initLogging, so
        // getInstance() still returns null while they run.
        instance = this;
        initContext();
        initDataController();
        initPicasso();
        initManagers();
        initAppComponent();
        // The background clearCache needs the facade built two steps earlier, which is why
        // initDataController comes first.
        refreshInBackground();
        initDataStore();
        RenvevanSdkManager.start2();
        // adAllowed is read last, so isAdAllowed reports true during every earlier step. Consent
        // frameworks are not started here.
        adAllowed = PreferencesManager.isAdAllowed();
        Logger.log("Ad Log -> isAdAllowed " + adAllowed);
    }

    @Override
    public void onTerminate() {
        // Android calls onTerminate only in emulated processes, never on production devices.
        // instance is cleared before the registry is released.
        super.onTerminate();
        instance = null;
        releaseAppComponent();
    }

    public ChemistryCalculator getRemoteConfig() {
        return remoteConfig;
    }

    public void releaseAppComponent() {
        // Expects appComponent to be set. Afterwards it is null, so a later initAppComponent
        // builds a new registry with nothing to tear down.
        appComponent.unregisterAll();
        appComponent = null;
    }

    public int getCurrentScreenId() {
        return currentScreenId;
    }

    public void refreshConsentState() {
        // Reapplies crash reporting, analytics and notification consent from the current groups;
        // the ad SDKs and adsConsentApplied stay as they are.
        setupCrashlytics(isConsentGroup1Granted());
        setupFirebaseAnalytics(isAnalyticsConsented());
        updateNotificationsState();
    }

    /**
     * True once startOneTrustSdk has run in this process; consent broadcasts are only acted on
     * from then on.
     */
    public boolean isConsentSdkEnabled() {
        return consentSdkEnabled;
    }

    /**
     * True once the consent SDK has answered a start with success. False before onCreate.
     */
    public static boolean isConsentSdkReady() {
        return instance != null && instance.consentSdkReady;
    }

    /**
     * Ads run once the consent frameworks have been started and the stored preference allows ads;
     * initConsentFrameworks starts the ad SDKs under the same two conditions.
     */
    public boolean areAdsAllowed() {
        return adAllowed && consentInitialized;
    }

    /**
     * Group C0004 was granted when consent was last applied and is not granted any more.
     */
    public boolean isConsentWithdrawn() {
        return adsConsentApplied && !isConsentGroup4Granted();
    }

    /**
     * Forgets that consent was applied, so the next consent change starts the frameworks again.
     * Crash reporting, analytics and notifications follow the current choice at once.
     */
    public void resetConsentState() {
        consentInitialized = false;
        adsConsentApplied = false;
        refreshConsentState();
    }

    /**
     * The first consent change starts the consent-dependent frameworks; later changes wire them
     * again without restarting the ads.
     */
    public void applyConsent() {
        if (!consentInitialized) {
            initConsentFrameworks();
            return;
        }
        refreshConsentState();
        // Example: with C0004 granted this stores true. If the grant is later withdrawn,
        // isConsentWithdrawn turns true until the next applyConsent or resetConsentState.
        adsConsentApplied = isConsentGroup4Granted();
    }

    /**
     * Used while the consent SDK cannot show its preference centre: the SDK is started again and
     * its centre opens over the main window once it answers. Offline, the failure toast is shown.
     */
    public void showConsentSettings() {
        if (oneTrustSdk == null) {
            oneTrustSdk = new OTPublishersHeadlessSDK(this.getApplicationContext());
        }
        addOneTrustListener(oneTrustSdk);
        consentSdkEnabled = true;
        oneTrustSdk.startSDK("cdn.cookielaw.org", "YOUR_ONETRUST_DOMAIN_ID", Locale.getDefault().getLanguage(), null, false, new OTCallback() {
            @Override
            public void onSuccess(@NonNull OTResponse otResponse) {
                consentSdkReady = true;
                // The weak reference may be empty or the activity may be finishing; in that case
                // the SDK is started but no preference centre opens.
                GlobalActivity activity = getCurrentActivity();
                if (activity != null && !activity.isFinishing()) {
                    oneTrustSdk.showPreferenceCenterUI(activity);
                }
            }

            @Override
            public void onFailure(@NonNull OTResponse otResponse) {
                onOneTrustFailure();
            }
        });
    }

    /**
     * Set when the settings or profile screen must show the user again on the next resume of the
     * main window.
     */
    public boolean isSettingsRefreshPending() {
        return settingsRefreshPending;
    }

    public void setSettingsRefreshPending(boolean settingsRefreshPending) {
        this.settingsRefreshPending = settingsRefreshPending;
    }

    /**
     * Set when the logged-in user must be loaded again on the next resume of the main window.
     */
    public boolean isLoginRefreshPending() {
        return loginRefreshPending;
    }

    public void setLoginRefreshPending(boolean loginRefreshPending) {
        this.loginRefreshPending = loginRefreshPending;
    }

    public String getCurrentScreenYear() {
        // The fallback is never stored, so a null year yields RenvevanUrls.getVersion() afresh on
        // every call.
        return currentScreenYear != null ? currentScreenYear : RenvevanUrls.getVersion();
    }

    public EmojiPopupController getEmojiPopupController() {
        return emojiPopupController;
    }

    public FirebaseAnalytics getFirebaseAnalytics() {
        return firebaseAnalytics;
    }

    public DataStore getDataStore() {
        return dataStore;
    }

    public OTPublishersHeadlessSDK getOneTrustSdk() {
        return oneTrustSdk;
    }

    public KeyboardScrollHelper getKeyboardScrollHelper() {
        return keyboardScrollHelper;
    }


    // The accessors and members above under the names the screens call them by.

    public static AppDataFacade getResourceProvider() { return getDataController(); }

    /**
     * Every AppDataFacade alias here goes through getDataController, so each needs onCreate to
     * have run and returns the facade initDataController built most recently.
     */
    public static AppDataFacade getResourceHelper() { return getDataController(); }

    public static AppDataFacade getAppHelper() { return getDataController(); }

    public static AppDataFacade getResourceManager() { return getDataController(); }

    public static AppDataFacade getUiHelper() { return getDataController(); }

    public static AppDataFacade getFacade() { return getDataController(); }

    public static AppDataFacade getAppData() { return getDataController(); }

    public static AppDataFacade getResourcesProvider() { return getDataController(); }

    public static AppDataFacade getStringProvider() { return getDataController(); }

    public static AppDataFacade getDataManager() { return getDataController(); }

    public static AppDataFacade gDataController() { return getDataController(); }

    public static AppDataFacade getImageProvider() { return getDataController(); }

    public static AppDataFacade getDataFacade() { return getDataController(); }

    public static AppDataFacade getAppManager() { return getDataController(); }

    public static AppDataFacade getSessionManager() { return getDataController(); }

    public static AppDataFacade getAppResources() { return getDataController(); }

    public static AppDataFacade getImageLoader() { return getDataController(); }

    /**
     * These aliases return the static instance, which is null before onCreate and after
     * onTerminate.
     */
    public static FbApplication getApp() { return instance; }

    public static FbApplication get() { return instance; }

    public static FbApplication instance() { return instance; }

    public static FbApplication getAppContext() { return instance; }

    public static FbApplication getContext() { return instance; }

    public static FbApplication getApplication() { return instance; }

    public static FbApplication getSettings() { return instance; }

    public static FbApplication getConfig() { return instance; }

    public static FbApplication getThemeSettings() { return instance; }

    public static FbApplication getSession() { return instance; }

    public static FbApplication getController() { return instance; }

    public static FbApplication getScreenManager() { return instance; }

    public static FbApplication getPrefs() { return instance; }

    public static FbApplication getVersionManager() { return instance; }

    public static FbApplication getAppConfig() { return instance; }

    public static FbApplication getPreferences() { return instance; }

    public static FbApplication getComponents() { return instance; }

    /**
     * Dereferences instance, so it throws before onCreate. Returns true only when ads are allowed
     * and the consent frameworks have started.
     */
    public static boolean canShowAds() { return instance.areAdsAllowed(); }

    /**
     * Every string lookup by id goes through the facade's getString.
     */
    public String getStringResource(int id) { return dataController.getString(id); }

    public String getLocalizedString(int id) { return dataController.getString(id); }

    public String getStringById(int id) { return dataController.getString(id); }

    public String getAppString(int id) { return dataController.getString(id); }

    public String getResourceString(int id) { return dataController.getString(id); }

    public String getResString(int id) { return dataController.getString(id); }

    public String getStringFromRes(int id) { return dataController.getString(id); }

    public String getStringRes(int id) { return dataController.getString(id); }

    public String getStringByRes(int id) { return dataController.getString(id); }

    public String getStringCompat(int id) { return dataController.getString(id); }

    /**
     * The formatting variants call Context.getString(id, args) on this application rather than the
     * facade, so they read the resources of the locale-applied base context.
     */
    public String getStringWithArgs(int id, Object... args) { return getString(id, args); }

    public String getStringFormatted(int id, Object... args) { return getString(id, args); }

    public String formatString(int id, Object[] args) { return getString(id, args); }

    /**
     * Lookups by resource name; what an unknown name gives is up to the facade's getStringByName.
     */
    public String getStringByName(String name) { return dataController.getStringByName(name); }

    public String getStringByKey(String name) { return dataController.getStringByName(name); }

    public String getStringOrNull(String name) { return dataController.getStringByName(name); }

    public String getResourceName(int id) { return dataController.getResourceName(id); }

    /**
     * String-array lookups by id, all through the facade.
     */
    public String[] getStringArray(int id) { return dataController.getStringArray(id); }

    public String[] getStringArrayById(int id) { return dataController.getStringArray(id); }

    public String[] getStringArrayResource(int id) { return dataController.getStringArray(id); }

    public String[] getAppStringArray(int id) { return dataController.getStringArray(id); }

    /**
     * Every colour alias uses the facade's getColorSafe and returns a colour value, not a resource
     * id.
     */
    public int getColorResource(int id) { return dataController.getColorSafe(id); }

    public int getColorById(int id) { return dataController.getColorSafe(id); }

    public int getAppColor(int id) { return dataController.getColorSafe(id); }

    public int getColorCompat(int id) { return dataController.getColorSafe(id); }

    public int getColorValue(int id) { return dataController.getColorSafe(id); }

    public int resolveColor(int id) { return dataController.getColorSafe(id); }

    public int getColorFromRes(int id) { return dataController.getColorSafe(id); }

    public int getResourceColor(int id) { return dataController.getColorSafe(id); }

    public int loadColor(int id) { return dataController.getColorSafe(id); }

    public int getColorRes(int id) { return dataController.getColorSafe(id); }

    public int getResColor(int id) { return dataController.getColorSafe(id); }

    public int getColorByRes(int id) { return dataController.getColorSafe(id); }

    /**
     * Drawable lookups by id, all through the facade's getDrawable.
     */
    public Drawable getDrawableResource(int id) { return dataController.getDrawable(id); }

    public Drawable getDrawableById(int id) { return dataController.getDrawable(id); }

    public Drawable getAppDrawable(int id) { return dataController.getDrawable(id); }

    public Drawable getDrawableRes(int id) { return dataController.getDrawable(id); }

    public Drawable getDrawableCompat(int id) { return dataController.getDrawable(id); }

    public Drawable loadDrawable(int id) { return dataController.getDrawable(id); }

    public Drawable getResDrawable(int id) { return dataController.getDrawable(id); }

    public Drawable getDrawableFromRes(int id) { return dataController.getDrawable(id); }

    public Drawable getDrawableValue(int id) { return dataController.getDrawable(id); }

    /**
     * getDimensionPixels and getDimensionPixelSize return the facade's pixel value. getDimension
     * and getAppDimension return its dp value as an int, unlike the framework's
     * Resources.getDimension.
     */
    public int getDimensionPixels(int id) { return dataController.getDimensionPixels(id); }

    public int getDimensionPixelSize(int id) { return dataController.getDimensionPixels(id); }

    public int getDimension(int id) { return dataController.getDimensionDp(id); }

    public int getAppDimension(int id) { return dataController.getDimensionDp(id); }

    /**
     * Reads the application's own Resources directly, without the facade.
     */
    public int getInteger(int id) { return getResources().getInteger(id); }

    public void setTextSizeFromDimen(TextView view, int id) { dataController.setTextSizeRes(view, id); }

    /**
     * Typeface aliases, all resolved by the facade from a resource id.
     */
    public Typeface getTypeface(int id) { return dataController.getTypefaceByRes(id); }

    public Typeface getFontById(int id) { return dataController.getTypefaceByRes(id); }

    public Typeface getFont(int id) { return dataController.getTypefaceByRes(id); }

    public Typeface getAppFont(int id) { return dataController.getTypefaceByRes(id); }

    public Typeface getFontTypeface(int id) { return dataController.getTypefaceByRes(id); }

    /**
     * Bitmaps looked up by name through the facade's getUIBitmap.
     */
    public Bitmap getBitmapByName(String name) { return dataController.getUIBitmap(name); }

    public Bitmap getBitmap(String name) { return dataController.getUIBitmap(name); }

    public Bitmap loadBitmap(String name) { return dataController.getUIBitmap(name); }

    public Bitmap getAssetBitmap(String name) { return dataController.getUIBitmap(name); }

    public Bitmap getDrawableBitmap(String name) { return dataController.getUIBitmap(name); }

    public Bitmap getBitmapResource(String name) { return dataController.getUIBitmap(name); }

    public Bitmap getIconBitmapByName(String name) { return dataController.getUIBitmap(name); }

    public Bitmap getIconBitmap(String name) { return dataController.getUIBitmap(name); }

    public Bitmap loadCachedBitmap(String name) { return dataController.getUIBitmap(name); }

    public Bitmap getBackgroundBitmap(String name) { return dataController.getUIBitmap(name); }

    public Bitmap getBitmapForKey(String name) { return dataController.getUIBitmap(name); }

    /**
     * These two-argument overloads take a colour value. getBitmapForText, below, takes a colour
     * resource and converts it through getColorCompat first.
     */
    public Bitmap getIconBitmap(String name, int color) { return dataController.getChemStyleBitmap(name, color); }

    public Bitmap getBitmap(String name, int color) { return dataController.getChemStyleBitmap(name, color); }

    public Bitmap getChemStyleBitmap(String name, int color) { return dataController.getChemStyleBitmap(name, color); }

    public Bitmap getChemStyleImage(String name, int color) { return dataController.getChemStyleBitmap(name, color); }

    /** The text drawn in the icon font in a colour resource (a chemistry style's icon from its name). */
    public Bitmap getBitmapForText(String text, int colorRes) { return dataController.getChemStyleBitmap(text, getColorCompat(colorRes)); }

    /**
     * Club and nation bitmaps come from the facade by id.
     */
    public Bitmap getClubBitmap(String id) { return dataController.getClubBitmap(id); }

    public Bitmap getClubLogo(String id) { return dataController.getClubBitmap(id); }

    public Bitmap getNationBitmap(String id) { return dataController.getNationBitmap(id); }

    /**
     * Card bitmaps come from ResourceLoader2, not the facade; getVersionIcon returns the same card
     * bitmap.
     */
    public Bitmap getCardBitmap(String id) { return ResourceLoader2.getInstance(this).getCardBitmap(id); }

    public Bitmap getVersionIcon(String id) { return ResourceLoader2.getInstance(this).getCardBitmap(id); }

    public Bitmap getPlaceholderBitmap() { return dataController.getPlaceholderBitmap(); }

    public Bitmap getDefaultCardBitmap() { return dataController.getDefaultCardBitmap(); }

    /**
     * Asynchronous form: the facade's loadBitmapAsync delivers the result to the callback.
     */
    public void loadBitmap(String code, AppDataFacade.BitmapCallback callback) { dataController.loadBitmapAsync(code, callback); }

    /**
     * Image URL lookups by name or key, all through the facade's getImageUrl.
     */
    public String getImageUrl(String name) { return dataController.getImageUrl(name); }

    public String getRemoteImageUrl(String name) { return dataController.getImageUrl(name); }

    public String getAppImage(String name) { return dataController.getImageUrl(name); }

    public String getBackgroundImage(String name) { return dataController.getImageUrl(name); }

    public String getCardImageUrl(String key) { return dataController.getImageUrl(key); }

    public String getCountryImageUrl(String id, boolean alternative) { return dataController.getCountryImageUrl(id); }

    public String getLeagueImageUrl(String id, boolean alternative) { return dataController.getLeagueBadgeUrl(id, null); }

    public void loadImage(ImageView view, String key) { dataController.loadCardImage(view, key, null); }

    public void loadClubImage(ImageView view, String clubId, String leagueId, String year) { dataController.loadClubImage(view, clubId, leagueId, year); }

    public void loadLeagueImage(ImageView view, String leagueId, String year) { dataController.loadLeagueImage(view, leagueId, year); }

    public void loadNationImage(ImageView view, String nationId, String year) { dataController.loadNationImage(view, nationId, year); }

    /**
     * The display variants pass no league for clubs and a null year for leagues and nations,
     * leaving the year to the facade.
     */
    public void displayClubImage(ImageView view, String clubId, String year) { dataController.loadClubImage(view, clubId, year); }

    public void displayLeagueImage(ImageView view, String leagueId) { dataController.loadLeagueImage(view, leagueId, null); }

    public void displayNationImage(ImageView view, String nationId) { dataController.loadNationImage(view, nationId, null); }

    /**
     * Lookups with a year go to getRareCardByYear, and those without one go to getRatedCard.
     */
    public CardItem findCardItem(Integer id, Integer rating, String year) { return dataController.getRareCardByYear(id, rating, year); }

    public CardItem findCardType(Integer id, Integer rating, String year) { return dataController.getRareCardByYear(id, rating, year); }

    public CardItem findCardItem(Integer id, Integer rating) { return dataController.getRatedCard(id, rating); }

    public CardItem getCardItem(Integer id, Integer rating) { return dataController.getRatedCard(id, rating); }

    public CardItem findCustomCardItem(String key, String year) { return dataController.getCardItemByCustomType(key, year); }

    public CardItem getRareType(int id, int rating, String year) { return dataController.getRareCardByYear(id, rating, year); }

    public CardItem getRareTypeForRating(Integer id, Integer rating, String year) { return dataController.getRareCardByYear(id, rating, year); }

    /**
     * The int id becomes its decimal string for findCardById; for example, 42 becomes "42".
     */
    public CardItem getRareType(int id, String year) { return dataController.findCardById(String.valueOf(id), year); }

    public CardItem getRareTypeByName(String key, String year) { return dataController.getCardItemByCustomType(key, year); }

    public CardItem getCustomRareType(String key, String year) { return dataController.getCardItemByCustomType(key, year); }

    /**
     * getRareTypeByLevel and getRareTypeById search the current screen year through
     * getCurrentScreenYear.
     */
    public CardItem getRareTypeByLevel(String level) { return dataController.findCardByName(level, getCurrentScreenYear()); }

    public CardItem getRareTypeById(String id, boolean alternative) { return dataController.findCardById(id, getCurrentScreenYear()); }

    /** The key prices of that version's platform are kept under, sent with a player vote. */
    /** The rating badge of the rare type with that id at the rating in the year; null when unknown. */
    public common.RatingBadge getRatingBadge(int id, int rating, String year) {
        // A new badge wraps the found card on every call.
        CardItem rareType = dataController.getRareCardByYear(id, rating, year);
        return rareType == null ? null : new common.RatingBadge(rareType);
    }

    /** The name a platform code is shown under, e.g. "PlayStation" for "PS". */
    public String getPlatformName(String platform) {
        // A null code gives null, and codes without a case come back unchanged: "XX" gives "XX",
        // while "PC" maps to itself.
        if (platform == null) return null;
        switch (platform) {
            case "PS": return "PlayStation";
            case "XB": return "Xbox";
            case "PC": return "PC";
            default: return platform;
        }
    }

    /**
     * The facade's empty card, for use where no rare type is found.
     */
    public CardItem getDefaultRareType() { return dataController.getEmptyCard(); }

    /** The year whose image variants (play style icons, badges) the screens show. */
    /** Main positions with the positions a player of each may also take; filled by the app's data. */
    public List<PositionGroup> getPositionGroups() { return positionGroups; }

    /**
     * Returns the same live list on every call, like getPositionGroups.
     */
    public List<NamedList> getNamedLists() { return namedLists; }

    /**
     * Chemistry styles are looked up by name in ResourceLoader2.
     */
    public ChemStyle findChemStyle(String name) { return ResourceLoader2.getInstance(this).findChemStyle(name); }

    public Formation getFormation(String name) { return dataController.getFormation(name); }

    public Formation getFormationByName(String name) { return dataController.getFormation(name); }

    public Formation getSquadByFormation(String name) { return dataController.getFormation(name); }

    /**
     * For the given year, returns the facade's defence formations.
     */
    public ArrayList<String> getFormations(String year) { return dataController.getDefenseFormations(year); }

    /**
     * The categories are the list returned by the facade's getPlayerCards.
     */
    public List<EmojiCategory> getEmojiCategories() { return dataController.getPlayerCards(); }

    public String formatUpdateTime(String time) { return dataController.getTimeAgoText(time); }

    public String formatUpdatedTime(String time) { return dataController.getTimeAgoText(time); }

    /**
     * The user is the facade's current squad; isLoggedIn and isUserLoggedIn report whether a squad
     * is loaded.
     */
    public User getCurrentUser() { return dataController.getCurrentSquad(); }

    public User getUserSession() { return dataController.getCurrentSquad(); }

    public AppDataFacade getUserManager() { return dataController; }

    public AppDataFacade getPlatformSettings() { return dataController; }

    public AppDataFacade getUserSettings() { return dataController; }

    public boolean isPremiumUser() { return PremiumUtils.isPremium(); }

    public boolean isLoggedIn() { return dataController.hasSquadLoaded(); }

    public boolean isUserLoggedIn() { return dataController.hasSquadLoaded(); }

    public String getUserToken() { return dataController.getToken(); }

    public String getPlatform() { return dataController.getPlatformForCurrentYear(); }

    public String getCurrentPlatform() { return dataController.getPlatformForCurrentYear(); }

    /** As the platform chooser does: the current version's platform and the one the price rows read. */
    public void setEaPlatform(String platform) {
        dataController.setSquadCode(platform);
        // The same code is written as both squad code and squad key, so the two agree after this
        // call.
        dataController.setSquadKey(platform);
    }

    public boolean isSharedMarket() { return dataController.isSharedMarket(); }

    /**
     * Every screen alias returns currentScreenId.
     */
    public int getCurrentScreen() { return getCurrentScreenId(); }

    public int getScreenState() { return getCurrentScreenId(); }

    public int getCurrentMode() { return getCurrentScreenId(); }

    public int getMode() { return getCurrentScreenId(); }

    /**
     * Every year alias goes through getCurrentScreenYear, so none returns null unless getVersion
     * does.
     */
    public String getCurrentYear() { return getCurrentScreenYear(); }

    public String getYear() { return getCurrentScreenYear(); }

    public String getVersion() { return getCurrentScreenYear(); }

    public String getGameVersion() { return getCurrentScreenYear(); }

    public String getCurrentVersion() { return getCurrentScreenYear(); }

    public String getSelectedVersion() { return getCurrentScreenYear(); }

    public String getDefaultYear() { return getCurrentScreenYear(); }

    /**
     * Goes through setCurrentScreenYear, so the old year moves to previousScreenYear and a null
     * year falls back.
     */
    public void setGameVersion(String year) { setCurrentScreenYear(year); }

    /**
     * isDarkMode calls ThemeUtils2.isDarkMode, while the other five, hasProfileBackground
     * included, call ThemeUtils2.isDarkTheme.
     */
    public boolean isDarkMode() { return ThemeUtils2.isDarkMode(); }

    public boolean isDarkTheme() { return ThemeUtils2.isDarkTheme(); }

    public boolean isDarkModeEnabled() { return ThemeUtils2.isDarkTheme(); }

    public boolean isNightMode() { return ThemeUtils2.isDarkTheme(); }

    public boolean isNightModeEnabled() { return ThemeUtils2.isDarkTheme(); }

    public boolean hasProfileBackground() { return ThemeUtils2.isDarkTheme(); }

    /**
     * Both aliases return the ChemistryCalculator given to setRemoteConfig, or null before that.
     */
    public ChemistryCalculator getChemistryCalculator() { return getRemoteConfig(); }

    public ChemistryCalculator getChemistryConfig() { return getRemoteConfig(); }

    /**
     * getRouter and getPurchaseHelper both return the DataStore built in onCreate.
     */
    public DataStore getRouter() { return getDataStore(); }

    public DataStore getPurchaseHelper() { return getDataStore(); }

    public KeyboardScrollHelper getInputHelper() { return getKeyboardScrollHelper(); }

    /**
     * Sets the login-refresh flag that the main window reads on resume.
     */
    public void setEaLoginRequested(boolean requested) { setLoginRefreshPending(requested); }

    public void releaseMemory() { clearCaches(); }

    // The cards of the last scan, kept for the result screen until it is destroyed.
    private final ScanStorage scanStorage = new ScanStorage();

    /**
     * The same holder object for the whole life of the application.
     */
    public ScanStorage getScanStorage() { return scanStorage; }

    private final SquadsCache squadsCache = new SquadsCache();

    public SquadsCache getSquadsCache() { return squadsCache; }

    // The user's saved squads as last loaded; null until they are.
    public static class SquadsCache {
        /**
         * Holds the list given to setSquads by reference, so later changes to that list show
         * through getSquads.
         */
        private List<app.core.SavedSquadSummary> squads;

        public List<app.core.SavedSquadSummary> getSquads() { return squads; }

        public void setSquads(List<app.core.SavedSquadSummary> squads) { this.squads = squads; }
    }

    /**
     * Plain holder for the last scan's cards: setCards stores the reference it is given, and the
     * field is null until first set.
     */
    public static class ScanStorage {
        private List<shared.ScannedCard> cards;

        public List<shared.ScannedCard> getCards() { return cards; }

        public void setCards(List<shared.ScannedCard> cards) { this.cards = cards; }
    }

    /**
     * Lifecycle observer for tracking app sessions.
     */
    private static class AppLifecycleObserver implements DefaultLifecycleObserver {
        private final Context context;

        public AppLifecycleObserver(Context context) {
            this.context = context;
        }

        @Override
        public void onStart(@NonNull LifecycleOwner owner) {
        }

        @Override
        public void onStop(@NonNull LifecycleOwner owner) {
            // ProcessLifecycleOwner sends onStop when the app's last activity stops, so the first
            // session counts as completed the first time the app leaves the foreground.
            PreferencesManager.markFirstAppSessionCompleted();
        }
    }
}
