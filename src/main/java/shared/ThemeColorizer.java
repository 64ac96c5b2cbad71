/*
 * Themes a view, or a child found by id under a parent, with one of two resources. pick chooses
 * the light or dark one by the current theme setting. apply then sets it as a background, card
 * background, text colour or image tint. The methods differ only in their target and that kind, so
 * several of them behave the same.
 */
package shared;

import android.view.View;

import app.core.ThemeUtils2;

/**
 * The theme helpers under the names the older popups and squad screens use; they share
 * ThemeUtils2's light and dark resource handling.
 */
public class ThemeColorizer extends ThemeUtils2 {

    /**
     * Protected: no instances from outside the package tree, while subclasses stay possible.
     */
    protected ThemeColorizer() {
    }

    public static void setRootBackgroundTheme(View view, int lightRes, int darkRes) {
        apply(view, BG, pick(lightRes, darkRes, isDarkTheme()));
    }

    public static void setCardBackgroundTheme(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), CARD, pick(lightRes, darkRes, isDarkTheme()));
    }

    public static void setChildBackgroundTheme(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), BG, pick(lightRes, darkRes, isDarkTheme()));
    }

    public static void setTextColorTheme(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), TEXT, pick(lightRes, darkRes, isDarkTheme()));
    }

    /**
     * Lines and drawables use the same background kind as setChildBackgroundTheme, so these three
     * calls have the same effect.
     */
    public static void setLineColor(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), BG, pick(lightRes, darkRes, isDarkTheme()));
    }

    public static void setImageTints(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), TINT, pick(lightRes, darkRes, isDarkTheme()));
    }

    public static void setDrawables(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), BG, pick(lightRes, darkRes, isDarkTheme()));
    }
}
