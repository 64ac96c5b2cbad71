// Stand-in for play-services-ads' native ads (they need play-services-ads-api, not served here).
// No native ad is ever loaded here (ads answer no fill), so no instance exists.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public abstract void destroy();
}
