/*
 * Bridges a web page to the native image viewer. When the page calls openImage, an intent starts
 * ImageViewActivity with the chosen URL and the whole URL array stored at construction, and the
 * transition animation is turned off.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import com.renvevan.common.image_view_activity.ImageViewActivity;

public class ImageOpener {
    private Activity activity;
    private String[] urls;

    public ImageOpener(Activity activity, String[] urls) {
        this.activity = activity;
        this.urls = urls;
    }

    /**
     * Without this annotation, the method cannot be called from JavaScript once the object is
     * added as a JavaScript interface.
     */
    @JavascriptInterface
    public void openImage(String imageUrl) {
        Intent intent = new Intent(activity, ImageViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("ImageViewActivity.KEY.URL", imageUrl);
        bundle.putStringArray("ImageViewActivity.KEY.URL.LIST", urls);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.startActivity(intent);
    }
}
