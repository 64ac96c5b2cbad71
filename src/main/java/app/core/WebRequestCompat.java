/*
 * Static helpers that return a WebResourceRequest's URL and whether it targets the main frame, by
 * calling the request's own getters.
 */
package app.core;

import android.net.Uri;
import android.webkit.WebResourceRequest;

import androidx.annotation.NonNull;

public class WebRequestCompat {

    @NonNull
    public static Uri getRequestUrl(@NonNull WebResourceRequest req) {
        return req.getUrl();
    }

    public static boolean isMainFrameRequest(@NonNull WebResourceRequest req) {
        return req.isForMainFrame();
    }
}
