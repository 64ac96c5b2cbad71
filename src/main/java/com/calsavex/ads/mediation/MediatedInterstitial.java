/*
 * Wraps a mediated interstitial whose loading and display are left to the mediation provider.
 * preload asks the provider to create the ad and turns its callbacks into this unit's listener
 * events, beacons and preload broadcasts. The presenter it receives on load is what showAd later
 * calls. The call order is therefore: context set, preload, wait for the success broadcast, then
 * showAd. showAd fails through the listener if the ad was already impressed or no presenter has
 * arrived.
 */
package com.calsavex.ads.mediation;

import android.content.Context;
import android.util.Log;

import com.calsavex.ads.Controller;
import com.calsavex.ads.ads.AdUnit;
import com.calsavex.ads.ads.AdUnitType;
import com.calsavex.ads.ads.supers.InterstitialAdInterface;
import com.calsavex.ads.exceptions.DIOError;
import com.calsavex.ads.exceptions.DioErrorCode;
import com.calsavex.ads.exceptions.DioSdkInternalException;
import com.calsavex.ads.exceptions.ErrorLevel;

import org.json.JSONObject;

public class MediatedInterstitial extends MediatedAd implements InterstitialAdInterface {

    public MediatedInterstitial(JSONObject json) {
        super(json);
        this.adUnitType = AdUnitType.INTERSTITIAL;
    }

    /**
     * Null until the provider's onAdLoaded delivers it; showAd treats null as not yet loaded or
     * unavailable.
     */
    MediatedInterstitialAdPresenter presenter;

    @Override
    public void preload() {
        // Needs a live context from the shared base; if it was never set or has been collected,
        // preload reports a generic error instead of loading.
        if (context != null && context.get() != null) {
            callMetricAdLoad();
            mediatedAdProvider.createInterstitial(context.get(), adData, new MediatedInterstitialAdListener() {

                @Override
                public void onAdClicked() {
                    // The click beacon is sent before the listener is told, and it is sent even
                    // when no listener is set.
                    AdUnit.callBeacon(dioClickTrackingBeacon());
                    if (eventListener != null) {
                        eventListener.onClicked(MediatedInterstitial.this);
                    }
                }

                @Override
                public void onAdCompleted() {
                    if (eventListener != null) {
                        eventListener.onAdCompleted(MediatedInterstitial.this);
                    }
                }

                @Override
                public void onAdImpression() {
                    // No listener event is raised here; showAd checks impressed first, so once it
                    // is set, a second showAd is rejected.
                    markImpressed();
                }

                @Override
                public void onAdLoaded(MediatedInterstitialAdPresenter ad) {
                    presenter = ad;
                    // The presenter is stored before success is broadcast, so a showAd made in
                    // response to that broadcast finds it.
                    broadcastPreloadSuccess();
                }

                @Override
                public void onError(DIOError ex) {
                    broadcastPreloadError(ex);
                }

                @Override
                public void onInterstitialDismissed() {
                    if (eventListener != null) {
                        // Listener failures are logged under the DIO_SDK tag and swallowed, so
                        // they do not reach the provider's callback.
                        try {
                            eventListener.onClosed(MediatedInterstitial.this);
                        } catch (Exception e) {
                            Log.e("DIO_SDK", "Failed to execute callback: ", e);
                        }
                    }
                }

                @Override
                public void onInterstitialDisplayed() {

                }
            });
        } else {
            broadcastPreloadError(new DIOError(DioErrorCode.ErrorMisc, new Error("Internal error")));
        }
    }

    @Override
    public void render(Context context) throws DioSdkInternalException {
        // Rendering is never done here: display goes through the provider's presenter in showAd,
        // so any call to render throws.
        throw new DioSdkInternalException(
                "Mediated interstitial ad is not supposed to be rendered by DIO SDK", ErrorLevel.ErrorLevelError);
    }

    @Override
    public void showAd(Context context) {
        if (impressed) {
            String message = "Mediated Ad. Trying to call showAd() on an Ad that was already shown";
            Controller.getInstance().logError(message, "", ErrorLevel.ErrorLevelError);
            if (eventListener != null) {
                eventListener.onFailedToShow(this,
                        new DIOError(DioErrorCode.ErrorShowAd, new Error(message)));
            }
        } else if (presenter != null) {
            presenter.showAd();
        }  else {
            String message = "Mediated Ad. The ad wasn't loaded yet or unavailable";
            Controller.getInstance().logError(message, "", ErrorLevel.ErrorLevelError);
            if (eventListener != null) {
                eventListener.onFailedToShow(this,
                        new DIOError(DioErrorCode.ErrorShowAd, new Error(message)));
            }
        }
    }

    @Override
    protected void getScreenScreenCapture(AdUnit.ScreenCaptureListener callback) {
        // No capture is taken for provider-drawn ads, and the callback always receives null.
        callback.onScreenCaptured(null);
    }
}
