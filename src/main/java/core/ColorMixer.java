package core;

import androidx.core.graphics.ColorUtils;

/**
 * Mixes two colours.
 */
public final class ColorMixer {

    private ColorMixer() {
    }

    /** ratio 0 gives the first colour, 1 the second. */
    public static int blendColors(int color1, int color2, float ratio) {
        return ColorUtils.blendARGB(color1, color2, ratio);
    }
}
