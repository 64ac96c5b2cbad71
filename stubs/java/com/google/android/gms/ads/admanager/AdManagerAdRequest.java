// Stand-in for play-services-ads' Ad Manager classes (they need play-services-ads-api, not served
// here): a request for an Ad Manager ad. It carries no targeting; the app sets none.
package com.google.android.gms.ads.admanager;

public class AdManagerAdRequest {

    private AdManagerAdRequest() {
    }

    public static class Builder {

        public AdManagerAdRequest build() {
            return new AdManagerAdRequest();
        }
    }
}
