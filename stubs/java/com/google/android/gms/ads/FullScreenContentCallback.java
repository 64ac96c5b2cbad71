// Stand-in for play-services-ads (FullScreenContentCallback is not in the served
// play-services-ads-lite 19.0.1): events of a full-screen ad. The stand-in loaders never fill, so
// no ad calls these.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void onAdClicked() {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
