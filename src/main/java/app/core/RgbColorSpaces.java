/*
 * Builds an Android ColorSpace.Rgb from a name, primaries, white point and transfer parameters in
 * one call.
 */
package app.core;

import android.graphics.ColorSpace;

public final class RgbColorSpaces {

    public static ColorSpace.Rgb createRgbColorSpace(
            String name, float[] primaries, float[] wp, ColorSpace.Rgb.TransferParameters function) {
        return new ColorSpace.Rgb(name, primaries, wp, function);
    }
}
