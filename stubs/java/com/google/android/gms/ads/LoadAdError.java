// Stand-in for play-services-ads (LoadAdError is not in the served play-services-ads-lite
// 19.0.1): the error a failed ad load reports. The stand-in loaders here always answer no fill.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** What every stand-in ad load answers: no ad to show. */
    public static LoadAdError noFill() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads");
    }
}
