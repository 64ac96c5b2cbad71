/*
 * Adapts Audience Network ads to the mediation layer: each call reads a bid response (tagid,
 * markup, adUnitType, mtype and, for full-screen ads, rewardedType), builds the matching SDK ad
 * object, loads it with the bid markup, and relays the SDK callbacks to the mediation listener.
 * createAdView turns a loaded inline ad into a view, while createInterstitial hands back the ad's
 * show method for a later call. Every SDK load error goes through reportAdLoadError, and
 * exceptions thrown during setup are reported as miscellaneous errors rather than thrown.
 */
package com.calsavex.ads.facebookadapter;

import static com.calsavex.ads.exceptions.DioErrorCode.ErrorMisc;
import static com.calsavex.ads.exceptions.DioErrorCode.ErrorNoFill;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;

import com.calsavex.ads.ads.AdUnitType;
import com.calsavex.ads.exceptions.DIOError;
import com.calsavex.ads.mediation.BaseMediatedAdListener;
import com.calsavex.ads.mediation.MediatedAdProvider;
import com.calsavex.ads.mediation.MediatedAdType;
import com.calsavex.ads.mediation.MediatedAdViewListener;
import com.calsavex.ads.mediation.MediatedInterstitialAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.facebook.ads.RewardedInterstitialAd;
import com.facebook.ads.RewardedInterstitialAdListener;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;

import java.util.Locale;

import org.json.JSONObject;

public class FacebookAdProvider extends MediatedAdProvider {
    /**
     * Message used when the SDK gives no error text, and when a native load callback fires for an
     * ad other than the one this call created.
     */
    public static final String ERROR_LOADING_AD = "Error loading ad";

    /**
     * Initialises the Audience Network SDK with the given context on every construction, before
     * this provider creates any ad object.
     */
    public FacebookAdProvider(Context context) {
        AudienceNetworkAds.initialize(context);
    }

    /**
     * Classifies an SDK load error. When the error and its message are both present, it is
     * reported as ErrorNoFill carrying that message. Otherwise (a null error or a null message) it
     * is reported as ErrorMisc with ERROR_LOADING_AD. Any SDK error that has text is therefore
     * treated as no-fill, whatever its code.
     */
    private static void reportAdLoadError(AdError adError, BaseMediatedAdListener mediationAdListener) {
        if (adError != null && adError.getErrorMessage() != null) {
            mediationAdListener.onError(new DIOError(ErrorNoFill, new Error(adError.getErrorMessage())));
        } else {
            mediationAdListener.onError(new DIOError(ErrorMisc, new Error(ERROR_LOADING_AD)));
        }
    }

    @Override
    public void createAdView(Context context, JSONObject response,
                             @NonNull MediatedAdViewListener mediatedAdViewListener) {
        try {
            // optString returns an empty string for a missing key, so a response without tagid or
            // markup still reaches the SDK constructors, with empty values.
            final String placementId = response.optString("tagid");
            final String bid = response.optString("markup");
            // Upper-cased with Locale.US so that, for example, "infeed" becomes INFEED even where
            // the default locale changes letter casing. A missing key becomes NOTYPE. If valueOf
            // finds no constant of that name it throws IllegalArgumentException, which the catch
            // below reports as ErrorMisc.
            final AdUnitType adUnitType = AdUnitType.valueOf(response.optString("adUnitType",
                    "notype").toUpperCase(Locale.US));

            // optInt yields 0 when mtype is absent. The native or standard choice below depends
            // only on whether this equals NATIVE.
            final MediatedAdType mediatedAdType = MediatedAdType.fromValue(response.optInt("mtype"));

            // Only inline unit types are handled here. Any other unit type gets the error at the
            // end of this branch.
            if (adUnitType.isInlineType()) {
                // A native mtype picks the ad class by unit: BANNER gets a NativeBannerAd and any
                // other inline unit a NativeAd. Any other mtype leaves this null and takes the
                // standard AdView path. For example, adUnitType "banner" with a native mtype
                // builds a NativeBannerAd, rendered as a 50dp template once loaded.
                NativeAdBase nativeAd = mediatedAdType == MediatedAdType.NATIVE ?
                        (adUnitType == AdUnitType.BANNER ?
                                new NativeBannerAd(context, placementId) : new NativeAd(context, placementId)) : null;

                if (nativeAd != null) {

                    // The listener captures nativeAd so it can compare it with the ad the SDK
                    // reports back.
                    NativeAdListener nativeAdListener = new NativeAdListener() {
                        @Override
                        public void onMediaDownloaded(Ad ad) {

                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            forwardAdLoadError(adError, mediatedAdViewListener);
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {

                            // Guards the casts below: the BANNER case casts the captured nativeAd,
                            // while the other cases cast the callback's ad. This is only
                            // consistent when both are the same object.
                            if (nativeAd != ad) {
                                mediatedAdViewListener.onError(new DIOError(ErrorMisc, new Error(ERROR_LOADING_AD)));
                                return;
                            }

                            View adView = null;
                            switch (adUnitType) {
                                case BANNER: {
                                    // Fully qualified to use the SDK's attribute class rather than
                                    // the same-named class in this package, whose BUTTON_COLOR
                                    // constant styles the button fill and border.
                                    com.facebook.ads.NativeAdViewAttributes attributes =
                                            new com.facebook.ads.NativeAdViewAttributes(context);
                                    attributes.setButtonColor(NativeAdViewAttributes.BUTTON_COLOR);
                                    attributes.setButtonBorderColor(NativeAdViewAttributes.BUTTON_COLOR);
                                    attributes.setButtonTextColor(Color.WHITE);
                                    adView = NativeBannerAdView.render(context, (NativeBannerAd) nativeAd,
                                            NativeBannerAdView.Type.HEIGHT_50, attributes);
                                    break;
                                }
                                // Medium rectangle and in-feed units share one layout. The cast
                                // holds because only BANNER creates a NativeBannerAd.
                                case MEDIUMRECTANGLE:
                                case INFEED:
                                    adView = new NativeInfeedView(context, (NativeAd) ad);
                                    break;
                                case INTERSCROLLER:
                                    NativeInterscrollerView interscrollerView =
                                            new NativeInterscrollerView(context, (NativeAd) ad);
                                    adView = interscrollerView;
                                    break;
                                // Reached for any inline unit other than the four above, so the
                                // listener gets an error instead of a null view.
                                default:
                                    mediatedAdViewListener.onError(new DIOError(ErrorMisc,
                                            new Error("Unsupported ad unit: " + adUnitType)));
                                    return;
                            }

                            // adView is non-null here, since every case that does not assign it
                            // returns first.
                            mediatedAdViewListener.onAdLoaded(adView);
                        }

                        @Override
                        public void onAdClicked(Ad ad) {
                            mediatedAdViewListener.onAdClicked();
                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {
                            mediatedAdViewListener.onAdImpression();
                        }
                    };

                    // The bid markup goes into the load config so the SDK loads the ad for that
                    // bid. Results arrive through nativeAdListener, not as a return value.
                    nativeAd.loadAd(
                            nativeAd.buildLoadAdConfig()
                                    .withAdListener(nativeAdListener)
                                    .withBid(bid)
                                    .build());
                } else {
                    // Non-native inline units are loaded as a standard AdView
                    AdView bannerAdView = new AdView(context, placementId, bid);
                    AdListener bannerAdListener = new AdListener() {
                        @Override
                        public void onError(Ad ad, AdError adError) {
                            forwardAdLoadError(adError, mediatedAdViewListener);
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
                            // Hands over the AdView itself. SDK load errors in this path are
                            // classified the same way as native ones.
                            mediatedAdViewListener.onAdLoaded(bannerAdView);
                        }

                        @Override
                        public void onAdClicked(Ad ad) {
                            mediatedAdViewListener.onAdClicked();
                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {
                            mediatedAdViewListener.onAdImpression();
                        }
                    };

                    bannerAdView.loadAd(
                            bannerAdView.buildLoadAdConfig()
                                    .withAdListener(bannerAdListener)
                                    .withBid(bid)
                                    .build());
                }
            } else {
                // A non-inline unit type arriving here is rejected before any SDK object is
                // created.
                mediatedAdViewListener.onError(new DIOError(ErrorMisc,
                        new Error("Trying to load non inline ad as inline")));
            }
        } catch (Exception e) {
            // Only exceptions thrown while this method runs are caught, such as an unknown
            // adUnitType or a failing SDK constructor. Listener callbacks invoked after it returns
            // are outside this try.
            mediatedAdViewListener.onError(new DIOError(ErrorMisc,
                    e));
        }
    }

    /**
     * Builds a full-screen ad and reports it through the interstitial listener. The unit must be
     * INTERSTITIAL, and mtype plus rewardedType choose the ad class: BANNER gives a plain
     * InterstitialAd, VIDEO with "RewardedInterstitial" a RewardedInterstitialAd, and VIDEO with
     * "RewardedVideo" a RewardedVideoAd. Anything else gets an unsupported-type error.
     */
    @Override
    public void createInterstitial(Context context, JSONObject response,
                                   @NonNull MediatedInterstitialAdListener mediatedInterstitialAdListener) {
        try {
            String placementId = response.optString("tagid");
            String bid = response.optString("markup");
            AdUnitType adUnitType = AdUnitType.valueOf(response.optString("adUnitType",
                    "notype").toUpperCase(Locale.US));
            MediatedAdType mediatedAdType = MediatedAdType.fromValue(response.optInt("mtype"));
            // An absent rewardedType becomes an empty string, which matches neither rewarded
            // branch, so a VIDEO ad without it ends in the unsupported-type error.
            String rewardedType = response.optString("rewardedType");

            // Checked before mtype, so rewarded ads must also arrive with adUnitType INTERSTITIAL.
            if (adUnitType != AdUnitType.INTERSTITIAL) {
                mediatedInterstitialAdListener.onError(new DIOError(ErrorMisc,
                        new Error("Trying to load non interstitial (rewarded) ad as interstitial")));
                return;
            }

            if (mediatedAdType == MediatedAdType.BANNER) {
                InterstitialAd interstitialAd = new InterstitialAd(context, placementId);
                InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        forwardAdLoadError(adError, mediatedInterstitialAdListener);
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Passes the show method as a deferred action: the ad is not displayed
                        // until the mediation layer invokes it after load.
                        mediatedInterstitialAdListener.onAdLoaded(interstitialAd::show);
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        mediatedInterstitialAdListener.onAdClicked();
                    }

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        mediatedInterstitialAdListener.onInterstitialDisplayed();
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        mediatedInterstitialAdListener.onInterstitialDismissed();
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        mediatedInterstitialAdListener.onAdImpression();
                    }
                };

                interstitialAd.loadAd(
                        interstitialAd.buildLoadAdConfig()
                                .withAdListener(interstitialAdListener)
                                .withBid(bid)
                                .build()
                );
            } else if (mediatedAdType == MediatedAdType.VIDEO && rewardedType.equals("RewardedInterstitial")) {
                RewardedInterstitialAd rewardedInterstitialAd = new RewardedInterstitialAd(context, placementId);
                RewardedInterstitialAdListener rewardedInterstitialAdListener = new RewardedInterstitialAdListener() {
                    @Override
                    public void onRewardedInterstitialCompleted() {
                        // Completion of the rewarded ad is reported as onAdCompleted. Closing maps
                        // to the same dismissal callback as a plain interstitial.
                        mediatedInterstitialAdListener.onAdCompleted();
                    }

                    @Override
                    public void onRewardedInterstitialClosed() {
                        mediatedInterstitialAdListener.onInterstitialDismissed();
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        forwardAdLoadError(adError, mediatedInterstitialAdListener);
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        mediatedInterstitialAdListener.onAdLoaded(rewardedInterstitialAd::show);
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        mediatedInterstitialAdListener.onAdClicked();
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        mediatedInterstitialAdListener.onAdImpression();
                    }
                };

                rewardedInterstitialAd.loadAd(
                        rewardedInterstitialAd.buildLoadAdConfig()
                                .withAdListener(rewardedInterstitialAdListener)
                                .withBid(bid)
                                .build());
            } else if (mediatedAdType == MediatedAdType.VIDEO && rewardedType.equals("RewardedVideo")) {
                RewardedVideoAd rewardedVideoAd = new RewardedVideoAd(context, placementId);
                RewardedVideoAdListener rewardedVideoAdListener = new RewardedVideoAdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        forwardAdLoadError(adError, mediatedInterstitialAdListener);
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        mediatedInterstitialAdListener.onAdLoaded(rewardedVideoAd::show);
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        mediatedInterstitialAdListener.onAdClicked();
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        mediatedInterstitialAdListener.onAdImpression();
                    }

                    @Override
                    public void onRewardedVideoCompleted() {
                        mediatedInterstitialAdListener.onAdCompleted();
                    }

                    @Override
                    public void onRewardedVideoClosed() {
                        mediatedInterstitialAdListener.onInterstitialDismissed();
                    }
                };

                rewardedVideoAd.loadAd(
                        rewardedVideoAd.buildLoadAdConfig()
                                .withAdListener(rewardedVideoAdListener)
                                .withBid(bid)
                                .build()
                );
            } else {
                // Reached for VIDEO with any other rewardedType, and for any mtype other than
                // BANNER or VIDEO.
                mediatedInterstitialAdListener.onError(
                        new DIOError(ErrorMisc, new Error("Unsupported ad type (mtype/rewardedType)")));
            }
        } catch (Exception e) {
            mediatedInterstitialAdListener.onError(
                    new DIOError(ErrorMisc, e)
            );
        }
    }

    /**
     * Package-private static entry to the private error classifier, so code in this package can
     * report SDK load errors with the same no-fill or misc split.
     */
    static void forwardAdLoadError(AdError adError, BaseMediatedAdListener baseMediatedAdListener) {
        reportAdLoadError(adError, baseMediatedAdListener);
    }
}
