/*
 * Derives and holds the fixed viewing-condition terms that CAM16 color conversions read through
 * the getters. create turns a white point, adapting luminance, background lightness, surround and
 * a discounting flag into these terms, and the private constructor only stores them.
 * DEFAULT_VIEWING_CONDITIONS is built once at class load from the shared white point, background
 * lightness 50 and surround 2.
 */
package app.core;

/**
 * Precomputed viewing-condition parameters for a CAM16-style color appearance model.
 */
final class Cam16Model {
    static final Cam16Model DEFAULT_VIEWING_CONDITIONS =
            create(
                    ColorUtils2.WHITE_POINT,
                    (float) (ColorUtils2.lightnessToY(50.0F) * 63.66197723675813 / 100.0),
                    50.0F,
                    2.0F,
                    false);

    private final float n;
    private final float aw;

    // Chromatic induction factor, using average surround
    private final float nbb;
    private final float ncb;
    private final float nc;
    private final float surround;
    // RGB D-coefficient
    private final float[] rgbD;
    // Adaptive luminance level adjustment factor
    private final float fl;
    private final float flRoot;
    // Base exponential non-linearity
    private final float z;

    private Cam16Model(
            float n,
            float aw,
            float nbb,
            float ncb,
            float nc,
            float surround,
            float[] rgbD,
            float fl,
            float flRoot,
            float z) {
        this.n = n;
        this.aw = aw;
        this.nbb = nbb;
        this.ncb = ncb;
        this.nc = nc;
        this.surround = surround;
        this.rgbD = rgbD;
        this.fl = fl;
        this.flRoot = flRoot;
        this.z = z;
    }

    static Cam16Model create(
            float[] whitePoint,
            float adaptingLuminance,
            float backgroundLstar,
            float surround,
            boolean discounting) {
        // Transform white point XYZ to 'cone'/'rgb' responses
        float[][] xyzToCone = ColorUtils2.XYZ_TO_LMS;
        float rW =
                whitePoint[0] * xyzToCone[0][0]
                        + whitePoint[1] * xyzToCone[0][1]
                        + whitePoint[2] * xyzToCone[0][2];
        float gW =
                whitePoint[0] * xyzToCone[1][0]
                        + whitePoint[1] * xyzToCone[1][1]
                        + whitePoint[2] * xyzToCone[1][2];
        float bW =
                whitePoint[0] * xyzToCone[2][0]
                        + whitePoint[1] * xyzToCone[2][1]
                        + whitePoint[2] * xyzToCone[2][2];
        // Surround maps linearly to f: surround 2 gives f = 1.0 and surround 0 gives 0.8; nc is
        // taken directly from f.
        float f = 0.8f + surround / 10f;
        // c interpolates within one of two ranges split at f = 0.9; for f = 1.0 the weight is (1.0
        // − 0.9) × 10 = 1, the top end of the upper range.
        float c =
                (f >= 0.9)
                        ? ColorUtils2.lerp(0.59f, 0.69f, ((f - 0.9f) * 10f))
                        : ColorUtils2.lerp(0.525f, 0.59f, ((f - 0.8f) * 10f));
        float d =
                discounting
                        ? 1.0f
                        : f * (1f - ((1f / 3.6f) * (float) Math.exp((-adaptingLuminance - 42f) / 92f)));
        // Clamps the degree of adaptation to [0, 1]; discounting fixes it at 1, and at d = 1 each
        // rgbD entry reduces to 100 divided by the white's cone response, while d = 0 makes every
        // entry 1.
        d = (d > 1.0f) ? 1.0f : ((d < 0.0f) ? 0.0f : d);
        float nc = f;
        float[] rgbD = {
                d * (100f / rW) + 1f - d, d * (100f / gW) + 1f - d, d * (100f / bW) + 1f - d
        };
        // With adapting luminance 0, k is 1, k4F is 0 and fl comes out 0, so flRoot and every
        // rgbAFactors entry are 0 as well.
        float k = 1f / (5f * adaptingLuminance + 1f);
        float k4 = k * k * k * k;
        float k4F = 1f - k4;
        float fl = k4 * adaptingLuminance + 0.1f * k4F * k4F * (float) Math.cbrt(5.0 * adaptingLuminance);
        float n = ColorUtils2.lightnessToY(backgroundLstar) / whitePoint[1];
        float z = 1.48f + (float) Math.sqrt(n);
        // n is background Y relative to white Y; with n = 0, pow returns 0 and nbb becomes
        // infinite under float division.
        float nbb = 0.725f / (float) Math.pow(n, 0.2);
        float ncb = nbb;
        float[] rgbAFactors = {
                (float) Math.pow(fl * rgbD[0] * rW / 100.0, 0.42),
                (float) Math.pow(fl * rgbD[1] * gW / 100.0, 0.42),
                (float) Math.pow(fl * rgbD[2] * bW / 100.0, 0.42)
        };
        float[] rgbA = {
                (400f * rgbAFactors[0]) / (rgbAFactors[0] + 27.13f),
                (400f * rgbAFactors[1]) / (rgbAFactors[1] + 27.13f),
                (400f * rgbAFactors[2]) / (rgbAFactors[2] + 27.13f)
        };
        // Achromatic response of the white: the adapted cone responses weighted 2, 1 and 0.05,
        // scaled by nbb.
        float aw = ((2f * rgbA[0]) + rgbA[1] + (0.05f * rgbA[2])) * nbb;
        // Arguments bind by position, so the constructor's nc slot receives c and its surround
        // slot receives f; getNc and getSurround return those values.
        return new Cam16Model(
                n, aw, nbb, ncb, c, nc, rgbD, fl, (float) Math.pow(fl, 0.25), z);
    }

    float getAw() {
        return aw;
    }

    float getNc() {
        return nc;
    }

    float getFl() {
        return fl;
    }

    float getFlRoot() {
        return flRoot;
    }

    float getN() {
        return n;
    }

    float getNbb() {
        return nbb;
    }

    float getSurround() {
        return surround;
    }

    float getNcb() {
        return ncb;
    }

    /**
     * Returns the stored array itself, so writes by a caller change this instance, including the
     * shared default.
     */
    float[] getRgbD() {
        return rgbD;
    }

    float getZ() {
        return z;
    }
}
