/*
 * Loads and shows one interstitial from the ad network SDK. loadInternal checks the two-part ad ID
 * before its try block, initialises the SDK through BluestackHelper and starts an interstitial
 * load whose result arrives through the listener. showInternal displays the ad only when the
 * factory reports it ready, and unloadInternal releases the factory.
 */
package com.taltator.addapptr.internal.ad.fullscreens;

import static androidx.annotation.RestrictTo.Scope.LIBRARY_GROUP;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.taltator.addapptr.internal.ad.FullscreenAd;
import com.taltator.addapptr.internal.ad.networkhelpers.BluestackHelper;
import com.taltator.addapptr.internal.module.Logger;
import com.soltebex.SolteBexFactory;
import com.soltebex.listener.MNGClickListener;
import com.soltebex.listener.MNGInterstitialListener;
import com.soltebex.util.MNGPreference;

/**
 * Implementation of Bluestack fullscreen ads.
 */
@RestrictTo(LIBRARY_GROUP)
public final class BluestackFullscreen
        extends FullscreenAd {

    /**
     * Null until a load request has been issued, which makes showInternal return false before any
     * load.
     */
    @Nullable
    private SolteBexFactory solteBexInterstitialAdsFactory;

    @Nullable
    private String placementId;

    @NonNull
    private MNGClickListener createMngClickListener() {
        // Only the click is reported here; the pause notification comes from showInternal when the
        // ad is displayed.
        return () -> notifyListenerThatAdWasClicked();
    }

    /**
     * Only load success and failure are forwarded; display is reported from showInternal instead
     * of interstitialDidShown.
     */
    @NonNull
    private MNGInterstitialListener createMngInterstitialListener() {
        return new MNGInterstitialListener() {
            @Override
            public void interstitialDidFail(Exception e) {
                notifyListenerThatAdFailedToLoad(e.getLocalizedMessage());
            }

            @Override
            public void interstitialDidLoad() {
                notifyListenerThatAdWasLoaded();
            }

            @Override
            public void interstitialDisappear() {
                // No op
            }

            @Override
            public void interstitialDidShown() {
                // No op
            }
        };
    }

    @Override
    protected boolean loadInternal(@NonNull Activity activity, @NonNull String adId,
                                   @NonNull String waterfallId) {
        // Same parsing as the other formats: "abc:123" gives app "abc" and placement "123", and
        // "abc" alone fails.
        String[] ids = adId.split(":", -1); //0->appId 1-> placementId
        if (ids.length < 2) {
            if (Logger.isLoggable(Log.WARN)) {
                Logger logger = Logger.INSTANCE;
                logger.log(Log.WARN, logger.formatMessage(BluestackFullscreen.class, "Not enough arguments for Bluestack config! Check your network key configuration."));
            }
            notifyListenerThatAdFailedToLoad("AdId does not have two required parts");
            return false;
        }
        String appId = ids[0];
        String placementId = ids[1];
        // Parsing is outside the try, so only exceptions from initialisation and SDK setup reach
        // the catch block.
        try {
            boolean isInitialized = BluestackHelper.INSTANCE.initialize(activity, appId);
            if (!isInitialized) {
                notifyListenerThatAdFailedToLoad("Failed to initialise Bluestack SDK");
                return false;
            }

            // For app "abc" and placement "123" the placement becomes "/abc/123".
            placementId = String.format("/%s/%s", appId, placementId);
            MNGPreference mngPreference =
                    BluestackHelper.INSTANCE.createMngPreference(activity, getTargetingInformation());

            SolteBexFactory solteBexFactory = new SolteBexFactory(activity);
            solteBexFactory.setPlacementId(placementId);
            solteBexFactory.setInterstitialListener(createMngInterstitialListener());
            solteBexFactory.setClickListener(createMngClickListener());
            solteBexFactory.loadInterstitial(mngPreference, false);

            // Assigned only after loadInterstitial returns, so a throw during setup leaves the
            // field unchanged.
            solteBexInterstitialAdsFactory = solteBexFactory;
        } catch (Exception e) {
            notifyListenerThatAdFailedToLoad(e.getMessage());
            return false;
        }
        return true;
    }

    @Override
    public boolean showInternal() {
        // Conditions are checked in order: a factory exists, it reports ready, and
        // displayInterstitial returns TRUE. Boolean.TRUE.equals treats a null result as not shown,
        // and pause and shown are reported only after a successful display.
        if (solteBexInterstitialAdsFactory != null
                && solteBexInterstitialAdsFactory.isInterstitialReady()
                && Boolean.TRUE.equals(solteBexInterstitialAdsFactory.displayInterstitial())) {
            notifyListenerPauseForAd();
            notifyListenerThatAdIsShown();
            return true;
        }
        return false;
    }

    @Override
    public void unloadInternal() {
        // The factory is released if one exists, then the field is cleared so showInternal returns
        // false.
        if (solteBexInterstitialAdsFactory != null) {
            solteBexInterstitialAdsFactory.releaseMemory();
        }
        solteBexInterstitialAdsFactory = null;
        if (placementId != null) {
            BluestackHelper.INSTANCE.removePlacementIdInUse(placementId);
            placementId = null;
        }
    }
}
