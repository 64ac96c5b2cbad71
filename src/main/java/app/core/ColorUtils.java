package app.core;

import android.graphics.Color;
import android.text.TextUtils;

import com.renvevan.R;

/**
 * Colour arithmetic on packed ARGB ints, and colour parsing.
 */
public final class ColorUtils {

    private ColorUtils() {
    }

    /** The colour with its alpha replaced (0..255). */
    public static int setAlphaComponent(int color, int alpha) {
        return androidx.core.graphics.ColorUtils.setAlphaComponent(color, clamp(alpha, 0, 255));
    }

    /**
     * Mixes {@code ratio} of the second colour into the first, channel by channel, alpha
     * included: 0 gives the first colour, 1 the second.
     */
    public static int blendARGB(int color1, int color2, float ratio) {
        return androidx.core.graphics.ColorUtils.blendARGB(color1, color2, clamp(ratio, 0f, 1f));
    }

    public static int blend(int color1, int color2, float ratio) {
        return blendARGB(color1, color2, ratio);
    }

    public static int blendColor(int color1, int color2, float ratio) {
        return blendARGB(color1, color2, ratio);
    }

    /** The foreground, with its own alpha, drawn over the background. */
    public static int compositeColors(int foreground, int background) {
        return androidx.core.graphics.ColorUtils.compositeColors(foreground, background);
    }

    /** An opaque sRGB colour from CIE XYZ values (D65, 0..100 scale). */
    public static int xyzToColor(float x, float y, float z) {
        return androidx.core.graphics.ColorUtils.XYZToColor(x, y, z);
    }

    /**
     * The colour a string such as "#RRGGBB", "#AARRGGBB" or a colour name stands for; the
     * default for a null, empty or unparsable string.
     */
    public static int parseColorOrDefault(int defaultColor, String color) {
        if (TextUtils.isEmpty(color)) {
            return defaultColor;
        }
        try {
            return Color.parseColor(color.trim());
        } catch (IllegalArgumentException e) {
            return defaultColor;
        }
    }

    /** The colour resource of primary texts for the current theme. */
    public static int getTextColorRes() {
        return ThemeUtils2.isDarkTheme() ? R.color.text_primary_dark_new : R.color.text_primary_light_new;
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }
}
