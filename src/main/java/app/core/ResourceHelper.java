/*
 * Static helpers that resolve a drawable or color resource id for a context through ContextCompat.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Resource access, through ContextCompat.
 */
public final class ResourceHelper {

    /**
     * Private constructor, so only the static methods are used.
     */
    private ResourceHelper() {
    }

    public static Drawable getDrawable(Context context, int drawableRes) {
        return ContextCompat.getDrawable(context, drawableRes);
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
