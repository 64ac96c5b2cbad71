/*
 * Three setters that look up a child by id, choose its light or dark resource from the stored
 * theme setting, and pass it to the inherited apply as a background, text or tint.
 */
package app.core;

import android.view.View;

/**
 * Theme colour helpers under the names these screens use; see ThemeUtils2.
 */
public class ThemeColorUtils extends ThemeUtils2 {

    protected ThemeColorUtils() {
    }

    public static void setBackgroundColorById(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), BG, pick(lightRes, darkRes, isDarkTheme()));
    }

    public static void setTextColorById(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), TEXT, pick(lightRes, darkRes, isDarkTheme()));
    }

    public static void setTintColor(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), TINT, pick(lightRes, darkRes, isDarkTheme()));
    }
}
