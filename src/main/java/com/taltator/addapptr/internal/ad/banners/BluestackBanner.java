/*
 * Loads one banner from the ad network SDK. loadInternal splits the ad ID into app and placement
 * parts and initialises the SDK through the shared BluestackHelper. It then configures a
 * SolteBexFactory whose listeners report load, failure and click to the BannerAd base class. The
 * banner view arrives later in bannerDidLoad and is kept until unloadInternal releases the factory
 * and clears both fields.
 */
package com.taltator.addapptr.internal.ad.banners;

import static androidx.annotation.RestrictTo.Scope.LIBRARY_GROUP;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.taltator.addapptr.BannerSize;
import com.taltator.addapptr.CollapsibleBannerOptions;
import com.taltator.addapptr.internal.ad.BannerAd;
import com.taltator.addapptr.internal.ad.networkhelpers.BluestackHelper;
import com.taltator.addapptr.internal.module.Logger;
import com.soltebex.SolteBexFactory;
import com.soltebex.listener.MNGBannerListener;
import com.soltebex.listener.MNGClickListener;
import com.soltebex.util.MNGAdSize;
import com.soltebex.util.MNGFrame;
import com.soltebex.util.MNGPreference;

/**
 * Implementation of Bluestack banners.
 */
@RestrictTo(LIBRARY_GROUP)
public final class BluestackBanner
        extends BannerAd {

    /**
     * Factory for the current request, kept so unloadInternal can release it; null before a load
     * has created one and after unload.
     */
    @Nullable
    private SolteBexFactory bluestackBannerAdsFactory;

    /**
     * View handed over by the SDK on a successful load and returned by getBannerView; null until
     * then and after unload.
     */
    @Nullable
    private View bannerView;

    /**
     * Builds a fresh listener for each load that turns SDK results into base-class notifications;
     * resize events are ignored.
     */
    @NonNull
    private MNGBannerListener createMngBannerListener() {
        return new MNGBannerListener() {
            @Override
            public void bannerDidFail(@NonNull Exception e) {
                notifyListenerThatAdFailedToLoad(e.getLocalizedMessage());
            }

            @Override
            public void bannerDidLoad(@NonNull View view, int i) {
                // The view is stored before notifying, so code reacting to the load can already
                // fetch it through getBannerView.
                bannerView = view;
                notifyListenerThatAdWasLoaded();
            }

            @Override
            public void bannerResize(MNGFrame mngFrame) {
                // No op
            }
        };
    }

    /**
     * A click reports a pause first and then the click, so the base class sees both in that order.
     */
    @NonNull
    private MNGClickListener createMngClickListener() {
        return () -> {
            notifyListenerPauseForAd();
            notifyListenerThatAdWasClicked();
        };
    }

    @Nullable
    @Override
    public View getBannerView() {
        return bannerView;
    }

    @Override
    protected boolean loadInternal(
            @NonNull Activity activity,
            @NonNull String adId,
            @NonNull BannerSize size,
            @Nullable CollapsibleBannerOptions.CollapsiblePosition collapsiblePosition,
            @NonNull String waterfallId) {
        try {
            // Limit -1 keeps trailing empty parts: "abc:" gives ["abc", ""] and passes with an
            // empty placement, "abc" gives one part and fails, and "a:b:c" uses only the first
            // two.
            String[] ids = adId.split(":", -1); //0->appId 1-> placementId
            if (ids.length < 2) {
                if (Logger.isLoggable(Log.WARN)) {
                    Logger logger = Logger.INSTANCE;
                    logger.log(Log.WARN, logger.formatMessage(BluestackBanner.class, "Not enough arguments for Bluestack config! Check your network key configuration."));
                }
                notifyListenerThatAdFailedToLoad("AdId does not have two required parts");
                return false;
            } else {
                String appId = ids[0];
                String placementId = ids[1];

                BluestackHelper bluestackHelper = BluestackHelper.INSTANCE;
                // A false result aborts before any factory is created, so unloadInternal has
                // nothing to release.
                boolean isInitialized = bluestackHelper.initialize(activity, appId);
                if (!isInitialized) {
                    notifyListenerThatAdFailedToLoad("Failed to initialise Bluestack SDK");
                    return false;
                }

                // For app "abc" and placement "123" the SDK receives "/abc/123".
                placementId = String.format("/%s/%s", appId,placementId);
                SolteBexFactory solteBexFactory = new SolteBexFactory(activity);
                solteBexFactory.setPlacementId(placementId);
                solteBexFactory.setBannerListener(createMngBannerListener());
                solteBexFactory.setClickListener(createMngClickListener());
                solteBexFactory.toggleRefresh(false);
                // Stored before loadBanner, so unloadInternal can release it even when the size is
                // unsupported or loadBanner throws.
                bluestackBannerAdsFactory = solteBexFactory;

                MNGPreference mngPreference = bluestackHelper.createMngPreference(activity, getTargetingInformation());
                // 320x53 and 320x50 both map to the standard banner. A size with no case here
                // fails with "unsupported size", although the factory has already been created and
                // stored.
                switch (size) {
                    case Banner320x53:
                    case Banner320x50:
                        solteBexFactory.loadBanner(MNGAdSize.MNG_BANNER, mngPreference);
                        break;
                    case Banner300x250:
                        solteBexFactory.loadBanner(MNGAdSize.MNG_MEDIUM_RECTANGLE, mngPreference);
                        break;
                    case Banner320x100:
                        solteBexFactory.loadBanner(MNGAdSize.MNG_LARGE_BANNER, mngPreference);
                        break;
                    case Banner468x60:
                        solteBexFactory.loadBanner(MNGAdSize.MNG_FULL_BANNER, mngPreference);
                        break;
                    case Banner768x90:
                        solteBexFactory.loadBanner(MNGAdSize.MNG_LEADERBOARD, mngPreference);
                        break;
                    default:
                        notifyListenerThatAdFailedToLoad("unsupported size");
                        return false;
                }
            }
        } catch (Exception e) {
            // Any exception from initialisation or factory setup is reported with its message and
            // becomes a false return.
            notifyListenerThatAdFailedToLoad(e.getMessage());
            return false;
        }
        // True only means the request was issued; the real result arrives later through the banner
        // listener.
        return true;
    }

    @Override
    public void unloadInternal() {
        // Only a load that got as far as creating a factory leaves something to release. Both
        // fields are then cleared, so getBannerView returns null.
        if (bluestackBannerAdsFactory != null) {
            bluestackBannerAdsFactory.releaseMemory();
        }
        bluestackBannerAdsFactory = null;
        bannerView = null;
    }
}
