// Stand-in for play-services-ads' AdListener: the served play-services-ads-lite 19.0.1 reports a
// failed load as a number only, while the app listens for LoadAdError. This keeps every method of
// 19.0.1 (its own views call them) and hands a numbered failure on as a LoadAdError.
package com.google.android.gms.ads;

public class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
        onAdFailedToLoad(new LoadAdError(errorCode, errorCode == AdRequest.ERROR_CODE_NO_FILL ? "No fill." : "Ad failed to load.", "com.google.android.gms.ads"));
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }

    public void onAdClicked() {
    }

    public void onAdImpression() {
    }
}
