/*
 * Static helpers that resolve theme colours, mix colours for card shadows and colour views for the
 * light or dark theme. getColor reads a colour attribute from a context's theme, blend and overlay
 * wrap AndroidX ColorUtils arithmetic, and isSystemDarkMode reads the application's night-mode
 * bit. Every apply and set method follows one path: it takes a view, or the view that child gives
 * for a parent and id, chooses between the light and dark resource with pick, and passes the
 * result to apply with a target such as BG, TEXT or TINT. Methods with a dark argument use the
 * caller's choice; the others ask isDarkTheme on each call.
 */
package x;

import android.content.Context;
import android.content.res.Configuration;
import android.util.TypedValue;
import android.view.View;

import androidx.core.graphics.ColorUtils;

import com.google.android.material.tabs.TabLayout;

import app.core.ThemeUtils2;

/**
 * The theme helpers under the names these screens use; they share ThemeUtils2's light and dark
 * resource handling and add the colour arithmetic of the card shadows.
 */
public class ThemeUtils extends ThemeUtils2 {

    /**
     * Protected, not private, so subclasses can exist; every member shown is static and needs no
     * instance.
     */
    protected ThemeUtils() {
    }

    /** A colour theme attribute of the context; the default when the theme does not set it. */
    public static int getColor(Context context, int attr, int defaultColor) {
        TypedValue value = new TypedValue();
        // resolveAttribute with true follows references, so an attribute that points to another
        // attribute or to a resource ends at its final value; a null context or an attribute the
        // theme does not set gives defaultColor.
        if (context == null || !context.getTheme().resolveAttribute(attr, value, true)) {
            return defaultColor;
        }
        // A nonzero resourceId means the value came from a colour resource, so ContextCompat loads
        // it for the context.
        if (value.resourceId != 0) {
            return androidx.core.content.ContextCompat.getColor(context, value.resourceId);
        }
        // A literal colour holds its ARGB in data; any other type, such as a dimension, falls back
        // to defaultColor.
        return value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT ? value.data : defaultColor;
    }

    /** Mixes the second colour into the first by the ratio, 0 keeping the first. */
    public static int blend(int color, int other, float ratio) {
        // Each channel is color·(1-ratio)+other·ratio, so black and white at 0.5 give 0xFF7F7F7F,
        // and a ratio of 1 gives other.
        return ColorUtils.blendARGB(color, other, ratio);
    }

    /** Draws the overlay colour, with its own alpha, over the base colour. */
    public static int overlay(int base, int overlay) {
        // ColorUtils takes the foreground first, so the arguments are swapped here:
        // half-transparent black over opaque white gives an opaque mid grey.
        return ColorUtils.compositeColors(overlay, base);
    }

    /** True when the device itself is in dark mode. */
    public static boolean isSystemDarkMode() {
        // Reads the application's configuration, not a screen's, and does not consult isDarkTheme,
        // so it reports the device setting alone.
        return (com.renvevan.FbApplication.getInstance().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    public static boolean isNightModeActive() {
        return isSystemDarkMode();
    }

    /**
     * In variants that take a dark flag, like this one, the caller decides the mode and the flag
     * goes straight to pick, whatever the current theme is.
     */
    public static void applyBackground(View parent, int viewId, int lightRes, int darkRes, boolean dark) {
        apply(child(parent, viewId), BG, pick(lightRes, darkRes, dark));
    }

    /**
     * Acts on the given view itself rather than a child, with the mode read from isDarkTheme at
     * call time, so calling it again after the theme changes applies the other resource.
     */
    public static void applyBackgroundColors(View view, int lightRes, int darkRes) {
        apply(view, BG, pick(lightRes, darkRes, isDarkTheme()));
    }

    public static void applyCardBackgroundColor(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), CARD, pick(lightRes, darkRes, isDarkTheme()));
    }

    public static void applyCardColor(View parent, int viewId, int lightRes, int darkRes, boolean dark) {
        apply(child(parent, viewId), CARD, pick(lightRes, darkRes, dark));
    }

    /**
     * BUTTON is the target here, as in tintCheckBox, for the check box's button.
     */
    public static void applyCheckBoxTint(View parent, int viewId, int lightRes, int darkRes, boolean dark) {
        apply(child(parent, viewId), BUTTON, pick(lightRes, darkRes, dark));
    }

    public static void applyDividerColor(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), BG, pick(lightRes, darkRes, isDarkTheme()));
    }

    public static void applyDividerColorMode(View parent, int viewId, int lightRes, int darkRes, boolean dark) {
        apply(child(parent, viewId), BG, pick(lightRes, darkRes, dark));
    }

    public static void applyImageTint(View parent, int viewId, int lightRes, int darkRes, boolean dark) {
        apply(child(parent, viewId), TINT, pick(lightRes, darkRes, dark));
    }

    public static void applyRootBackgroundColor(View view, int lightRes, int darkRes) {
        apply(view, BG, pick(lightRes, darkRes, isDarkTheme()));
    }

    /**
     * The tab methods use their own targets: TAB_INDICATOR here and TAB_TEXT in the two tab text
     * methods.
     */
    public static void applyTabIndicatorColors(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), TAB_INDICATOR, pick(lightRes, darkRes, isDarkTheme()));
    }

    public static void applyTabTextColors(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), TAB_TEXT, pick(lightRes, darkRes, isDarkTheme()));
    }

    public static void applyThemeBackground(View view, int lightRes, int darkRes) {
        apply(view, BG, pick(lightRes, darkRes, isDarkTheme()));
    }

    public static void applyTitleColor(View parent, int viewId, int lightRes, int darkRes, boolean dark) {
        apply(child(parent, viewId), TEXT, pick(lightRes, darkRes, dark));
    }

    public static void setBackgroundDrawable(View view, int lightRes, int darkRes) {
        apply(view, BG, pick(lightRes, darkRes, isDarkTheme()));
    }

    public static void setBackgroundResource(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), BG, pick(lightRes, darkRes, isDarkTheme()));
    }

    public static void setCheckBoxTextColor(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), TEXT, pick(lightRes, darkRes, isDarkTheme()));
    }

    public static void setChildDrawable(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), BG, pick(lightRes, darkRes, isDarkTheme()));
    }

    public static void setChildTint(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), TINT, pick(lightRes, darkRes, isDarkTheme()));
    }

    public static void setDividerColor(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), BG, pick(lightRes, darkRes, isDarkTheme()));
    }

    public static void setImageTintByTheme(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), TINT, pick(lightRes, darkRes, isDarkTheme()));
    }

    public static void setLayoutColors(View view, int lightRes, int darkRes) {
        apply(view, BG, pick(lightRes, darkRes, isDarkTheme()));
    }

    public static void setTabTextColor(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), TAB_TEXT, pick(lightRes, darkRes, isDarkTheme()));
    }

    public static void setTextColor(View view, int lightRes, int darkRes) {
        apply(view, TEXT, pick(lightRes, darkRes, isDarkTheme()));
    }

    public static void setTextPrimaryColor(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), TEXT, pick(lightRes, darkRes, isDarkTheme()));
    }

    public static void setTintColor(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), TINT, pick(lightRes, darkRes, isDarkTheme()));
    }

    public static void setViewColors(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), TEXT, pick(lightRes, darkRes, isDarkTheme()));
    }

    /**
     * Same BUTTON target as applyCheckBoxTint, but with the mode taken from isDarkTheme.
     */
    public static void tintCheckBox(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), BUTTON, pick(lightRes, darkRes, isDarkTheme()));
    }
}
