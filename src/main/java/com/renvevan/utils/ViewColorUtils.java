/*
 * Each method passes lightRes, darkRes and isDarkTheme() to ThemeUtils2's pick and applies the
 * result to child(parent, viewId). The methods differ only in the target constant: BG, TINT or
 * TEXT.
 */
package com.renvevan.utils;

import android.view.View;

import app.core.ThemeUtils2;

/**
 * Theme colour helpers under the names these screens use; see ThemeUtils2.
 */
public class ViewColorUtils extends ThemeUtils2 {

    protected ViewColorUtils() {
    }

    public static void setBackgroundColorForTheme(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), BG, pick(lightRes, darkRes, isDarkTheme()));
    }

    public static void setImageTintForTheme(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), TINT, pick(lightRes, darkRes, isDarkTheme()));
    }

    public static void setTextColorForTheme(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), TEXT, pick(lightRes, darkRes, isDarkTheme()));
    }
}
