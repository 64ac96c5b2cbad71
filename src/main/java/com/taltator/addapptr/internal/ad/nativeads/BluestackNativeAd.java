/*
 * Loads one native ad from the ad network SDK and exposes its text to the NativeAd base class.
 * loadInternal uses the same ID parsing and SDK initialisation as the other formats and then
 * issues a native load. When nativeObjectDidLoad delivers the object, it also builds an ImageView
 * from the object's badge to serve as the branding logo. Only after that does isReady return true.
 * The text getters read from the stored object and return null before a load, and unloadInternal
 * destroys the object and releases the factory.
 */
package com.taltator.addapptr.internal.ad.nativeads;

import static androidx.annotation.RestrictTo.Scope.LIBRARY_GROUP;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.taltator.addapptr.internal.ad.NativeAd;
import com.taltator.addapptr.internal.ad.networkhelpers.BluestackHelper;
import com.taltator.addapptr.internal.module.Logger;
import com.soltebex.SolteBexFactory;
import com.soltebex.MNGNativeObject;
import com.soltebex.listener.MNGClickListener;
import com.soltebex.listener.MNGNativeListener;
import com.soltebex.util.MNGPreference;

@RestrictTo(LIBRARY_GROUP)
public final class BluestackNativeAd extends NativeAd {

    /**
     * Set only in nativeObjectDidLoad; drives isReady and every text getter.
     */
    @Nullable
    private MNGNativeObject mngNativeObject;

    @Nullable
    private SolteBexFactory solteBexNativeAdsFactory;
    /**
     * Built from the loaded object's badge bitmap on the activity given by getActivity; returned
     * by getBrandingLogo.
     */
    @Nullable
    private ImageView bluestackBrandingLogo;

    @NonNull
    private MNGClickListener createMngClickListener() {
        // The pause is reported before the click, as in the banner format.
        return () -> {
            notifyListenerPauseForAd();
            notifyListenerThatAdWasClicked();
        };
    }

    @NonNull
    private MNGNativeListener createMngNativeListener() {
        return new MNGNativeListener() {
            @Override
            public void nativeObjectDidLoad(@NonNull MNGNativeObject mngNativeObject) {
                // The logo and object are both set before notifying, so code reacting to the load
                // finds the ad ready with its logo.
                bluestackBrandingLogo = new ImageView(getActivity());
                bluestackBrandingLogo.setImageBitmap(mngNativeObject.getBadge());
                // The qualified this is needed because the parameter has the same name as the
                // field.
                BluestackNativeAd.this.mngNativeObject = mngNativeObject;
                notifyListenerThatAdWasLoaded();
            }

            @Override
            public void nativeObjectDidFail(@NonNull Exception e) {
                notifyListenerThatAdFailedToLoad(e.getLocalizedMessage());
            }
        };
    }

    @Override
    protected boolean loadInternal(@NonNull Activity activity, @NonNull String adId) {
        // "abc:123" gives app "abc" and placement "123"; "abc" alone fails, and "abc:" passes with
        // an empty placement.
        String[] ids = adId.split(":", -1); //0->appId 1-> placementId
        if (ids.length < 2) {
            if (Logger.isLoggable(Log.WARN)) {
                Logger logger = Logger.INSTANCE;
                logger.log(Log.WARN, logger.formatMessage(BluestackNativeAd.class, "Not enough arguments for Bluestack config! Check your network key configuration."));
            }
            notifyListenerThatAdFailedToLoad("AdId does not have two required parts");
            return false;
        }
        String appId = ids[0];
        String placementId = ids[1];
        try {
            BluestackHelper bluestackHelper = BluestackHelper.INSTANCE;
            boolean isInitialized = bluestackHelper.initialize(activity, appId);
            if (!isInitialized) {
                notifyListenerThatAdFailedToLoad("Failed to initialise Bluestack SDK");
                return false;
            }

            // For app "abc" and placement "123" the placement becomes "/abc/123".
            placementId = String.format("/%s/%s", appId,placementId);
            SolteBexFactory solteBexFactory = new SolteBexFactory(activity);
            solteBexFactory.setPlacementId(placementId);
            solteBexFactory.setNativeListener(createMngNativeListener());
            solteBexFactory.setClickListener(createMngClickListener());
            MNGPreference mngPreference = bluestackHelper.createMngPreference(activity, getTargetingInformation());
            solteBexFactory.loadNative(mngPreference);
            // Stored only after loadNative returns, so an exception during setup leaves no factory
            // for unloadInternal to release.
            solteBexNativeAdsFactory = solteBexFactory;
        } catch (Exception e) {
            notifyListenerThatAdFailedToLoad(e.getMessage());
            return false;
        }
        return true;
    }

    @Override
    public void unloadInternal() {
        // Base-class cleanup runs first. The factory is then released and the native object
        // destroyed, and all three fields are cleared so isReady becomes false.
        super.unloadInternal();
        if (solteBexNativeAdsFactory != null) {
            solteBexNativeAdsFactory.releaseMemory();
        }
        solteBexNativeAdsFactory = null;
        if (mngNativeObject != null) {
            mngNativeObject.destroy();
        }
        mngNativeObject = null;
        bluestackBrandingLogo = null;
    }

    @Override
    public boolean isExpired() {
        // No expiry is tracked for these ads, so this is always false.
        return false;
    }

    @Override
    public boolean isReady() {
        // Readiness depends only on the object set by the native listener.
        return mngNativeObject != null;
    }

    @Nullable
    @Override
    public String getIconUrl() {
        // This class gives no icon URL; the only image it exposes is the branding logo view.
        return null;
    }

    @Nullable
    @Override
    public String getImageUrl() {
        // No main image URL is given either.
        return null;
    }

    @Nullable
    @Override
    public String getDescription() {
        return mngNativeObject != null ? mngNativeObject.getBody() : null;
    }

    @Nullable
    @Override
    public String getAdvertiser() {
        // The advertiser text comes from the object's social context field.
        return mngNativeObject != null ? mngNativeObject.getSocialContext() : null;
    }

    @Nullable
    @Override
    public String getTitle() {
        return mngNativeObject != null ? mngNativeObject.getTitle() : null;
    }

    @Nullable
    @Override
    public String getCallToAction() {
        return mngNativeObject != null ? mngNativeObject.getCallToAction() : null;
    }

    @Nullable
    @Override
    public View getBrandingLogo() {
        return bluestackBrandingLogo;
    }

    @Override
    public void attachToLayout(ViewGroup layout, View clickableView, View callToActionTextView, View callToActionIconView) {
        // The base attach runs first. After it, the error message is logged on every call where
        // error-level logging is enabled.
        super.attachToLayout(layout, clickableView, callToActionTextView, callToActionIconView);
        if (Logger.isLoggable(Log.ERROR)) {
            Logger logger = Logger.INSTANCE;
            logger.log(Log.ERROR, logger.formatMessage(this, "Failed to attach Bluestack Native Ad to layout. Passed views do not match Bluestack requirements."));
        }
    }
}
