package com.renvevan;

import com.android.billingclient.api.BillingClient;
import com.google.firebase.FirebaseApp;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;

import app.core.AnalyticsTracker;
import app.core.BottomBannerAdManager;
import app.core.GamAdManager;
import app.core.LifecycleRequestManager;
import app.core.NimbusAdManager;
import app.core.NimbusHelper;
import app.core.PremiumManager;

/**
 * The app under test. A device starts FbApplication once per process; Robolectric starts it again
 * for every test in one process, where the singletons of the last test are still set (Picasso
 * refuses a second one, the default event bus still holds the last test's screens, and the ad managers
 * count their SDKs as started). They are
 * cleared first, as a new process would have them. A device's process also starts Firebase from its
 * content provider before the application, and ML Kit from its own; Robolectric starts no providers, so
 * that is done here.
 * A device's process has a default handler for uncaught exceptions (Crashlytics hands them on to it,
 * and ends the process itself when there is none); here it prints them, so one background failure
 * does not end the whole test run.
 */
public class TestFbApplication extends FbApplication {

    @Override
    public void onCreate() {
        clear(Picasso.class, "singleton");
        clear(EventBus.class, "defaultInstance");
        for (Class<?> ads : new Class<?>[]{GamAdManager.class, NimbusAdManager.class, NimbusHelper.class, LifecycleRequestManager.class, BottomBannerAdManager.class}) {
            clear(ads, "instance");
        }
        // The ad SDK keeps its started state in a static too: MobileAds.initialize answers its
        // listener only on the first start of a process.
        clear(com.google.android.gms.internal.ads.zzxu.class, "zzcfk");
        // The premium state and the store stand-in's client and purchases: a test's grant ends with it.
        clear(PremiumManager.class, "instance");
        clear(BillingClient.class, "latest");
        // The signed-in user and the platform choice live in AnalyticsTracker's static, which would carry one test's
        // sign-in into the next: each test starts as a new install, signed out.
        clear(AnalyticsTracker.class, "instance");
        BillingClient.grantForTest();
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler((thread, error) -> error.printStackTrace());
        }
        FirebaseApp.clearInstancesForTest();
        FirebaseApp.initializeApp(this);
        MlKitContext.initializeIfNeeded(this);
        super.onCreate();
    }

    private static void clear(Class<?> owner, String name) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
