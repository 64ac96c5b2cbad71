/*
 * Converts between packed sRGB colors, CIE XYZ (scaled so white Y is 100) and CIE L* lightness,
 * using the sRGB-to-XYZ matrix and a D65 white point. Colors become linear channels through
 * channelToLinear and then go through RGB_TO_XYZ. Lightness maps to Y and back with the CIE
 * cube-root curve and its linear segment near black.
 */
package app.core;

import android.graphics.Color;

final class ColorUtils2 {

    static final float[][] XYZ_TO_LMS =
            new float[][]{
                    {0.401288f, 0.650173f, -0.051461f},
                    {-0.250268f, 1.204414f, 0.045854f},
                    {-0.002079f, 0.048952f, 0.953127f}
            };

    static final float[][] LMS_TO_XYZ =
            new float[][]{
                    {1.8620678f, -1.0112547f, 0.14918678f},
                    {0.38752654f, 0.62144744f, -0.00897398f},
                    {-0.0158415f, -0.03412294f, 1.0499644f}
            };

    static final float[] WHITE_POINT =
            new float[]{95.047f, 100.0f, 108.883f};
    static final float[][] RGB_TO_XYZ =
            new float[][]{
                    {0.41233894f, 0.35762063f, 0.18051042f},
                    {0.2126f, 0.7152f, 0.0722f},
                    {0.01932141f, 0.11916382f, 0.9503448f}
            };

    /**
     * Builds a gray with a* and b* both zero, so fx and fz start equal to fy, and hands its XYZ to
     * ColorUtils.xyzToColor. Example: lightness 50 gives fy = 66/116 ≈ 0.569 and fy³ ≈ 0.184, so
     * XYZ ≈ (17.5, 18.4, 20.0).
     */
    static int labToColor(float lightness) {
        // Values outside 1–99 become opaque black or white without any conversion.
        if (lightness < 1) {
            return 0xFF000000;
        } else if (lightness > 99) {
            return 0xFFFFFFFF;
        }

        float fy = (lightness + 16) / 116;
        float fx = fy;
        float fz = fy;

        //get yr
        float yr;
        float fx3 = fy * fy * fy;
        if (lightness > 8) {
            yr = fy * fy * fy;
        } else {
            yr = (lightness) / 903.2963f;
        }

        // When fy³ is above the CIE linear-segment threshold, X and Z use the cube; below it they
        // use the inverse linear formula, as Y does.
        boolean w = fx3 > 0.008856452f;
        if (w) {
            fx = fx3;
        } else {
            fx = ((116 * fx) - 16) / 903.2963f;
        }

        //get z
        fz = w ? (fy * fy * fy) : (((116 * fz) - 16) / 903.2963f);

        return ColorUtils.xyzToColor
                (
                        fx * WHITE_POINT[0],
                        yr * WHITE_POINT[1],
                        fz * WHITE_POINT[2]
                );
    }

    static float colorToLightness(int color) {
        float y = colorToY(color);
        return yToLightness(y);
    }

    /**
     * Expects Y on the 0–100 scale: 18.4 becomes 0.184, its cube root is 0.569, and 0.569 × 116 −
     * 16 ≈ 50.
     */
    static float yToLightness(float y) {
        y = y / 100f;
        return y <= 0.008856452f
                ? (y * 903.2963f)
                : (float) Math.cbrt(y) * 116 - 16;
    }

    /**
     * Returns output when start is 0 and f when start is 1; output 10, f 20, start 0.25 gives
     * 12.5.
     */
    static float lerp(float output, float f, float start) {
        return output + ((f - output) * start);
    }

    /**
     * Undoes the sRGB transfer curve and scales the result to 0–100: 255 gives 100 and 128 gives
     * about 21.6.
     */
    static float channelToLinear(int channel) {
        float log = channel / 255F;

        if (log <= 0.04045F) {
            return (log / 12.92F) * 100;
        } else {
            return ((float) Math.pow((log + 0.055f) / 1.055f, 2.4000000953674316F)) * 100;
        }
    }

    static void colorToXyz(int color, float[] out) {
        float r = channelToLinear(Color.red(color));
        float g = channelToLinear(Color.green(color));
        float b = channelToLinear(Color.blue(color));

        out[0] = RGB_TO_XYZ[0][0] * r + RGB_TO_XYZ[0][1] * g + RGB_TO_XYZ[0][2] * b;
        out[1] = RGB_TO_XYZ[1][0] * r + RGB_TO_XYZ[1][1] * g + RGB_TO_XYZ[1][2] * b;
        out[2] = RGB_TO_XYZ[2][0] * r + RGB_TO_XYZ[2][1] * g + RGB_TO_XYZ[2][2] * b;
    }

    /**
     * Computes only the Y row of colorToXyz; alpha is ignored.
     */
    static float colorToY(int color) {
        float r = channelToLinear(Color.red(color));
        float g = channelToLinear(Color.green(color));
        float b = channelToLinear(Color.blue(color));

        return RGB_TO_XYZ[1][0] * r + RGB_TO_XYZ[1][1] * g + RGB_TO_XYZ[1][2] * b;
    }

    /**
     * Inverse of yToLightness; the switch at L* 8 is where the linear segment meets the cube
     * curve.
     */
    static float lightnessToY(float lightness) {
        float yr = lightness > 8 ?
                (float) Math.pow((lightness + 16.0) / 116.0, 3.0) :
                lightness / 903.2963f;

        return yr * 100f;
    }

}
