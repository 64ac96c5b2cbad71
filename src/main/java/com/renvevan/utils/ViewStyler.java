/*
 * Every method follows one pattern: pick chooses between lightRes and darkRes using isDarkTheme(),
 * child resolves viewId under parent, and apply sets the choice on that view under a target
 * constant. Several methods share a target and so behave identically: four use TEXT, three use BG,
 * and TINT, UNDERLINE and CURSOR have one method each.
 */
package com.renvevan.utils;

import android.view.View;

import app.core.ThemeUtils2;

/**
 * ThemeUtils2's light and dark helpers under the names the older filter screens call; the ones
 * ThemeUtils2 does not hold are added here on its same resource handling.
 */
public class ViewStyler extends ThemeUtils2 {

    protected ViewStyler() {
    }

    /** A button's text colour. */
    public static void applyButtonStyle(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), TEXT, pick(lightRes, darkRes, isDarkTheme()));
    }

    public static void applyTextStyle(View parent, int viewId, int lightRes, int darkRes) {
        // Same TEXT target as applyButtonStyle; only the caller's name for the view differs.
        apply(child(parent, viewId), TEXT, pick(lightRes, darkRes, isDarkTheme()));
    }

    public static void applyTextViewStyle(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), TEXT, pick(lightRes, darkRes, isDarkTheme()));
    }

    public static void applyEditTextTextColor(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), TEXT, pick(lightRes, darkRes, isDarkTheme()));
    }

    /** An arrow image's tint. */
    public static void applyImageViewStyle(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), TINT, pick(lightRes, darkRes, isDarkTheme()));
    }

    public static void applyBackgroundStyle(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), BG, pick(lightRes, darkRes, isDarkTheme()));
    }

    /**
     * Identical to applyBackgroundStyle. Unlike ThemeHelper.setThemedBackground, it takes no dark
     * flag and reads the theme itself.
     */
    public static void setThemedBackground(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), BG, pick(lightRes, darkRes, isDarkTheme()));
    }

    /**
     * This sets the same BG target as the two background methods above.
     */
    public static void setThemedDrawable(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), BG, pick(lightRes, darkRes, isDarkTheme()));
    }

    /** A field's underline colour. */
    public static void applyEditTextBackground(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), UNDERLINE, pick(lightRes, darkRes, isDarkTheme()));
    }

    /** A field's cursor. */
    public static void applyEditTextDrawable(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), CURSOR, pick(lightRes, darkRes, isDarkTheme()));
    }
}
