/*
 * Maps an input to an output by linear interpolation between neighbouring samples of evenly spaced
 * table values, clamping inputs at or beyond 0 and 1.
 */
package app.core;

import android.view.animation.Interpolator;

/**
 * An {@link Interpolator} which interpolates linearly between evenly spaced values.
 */
abstract class LookupTableInterpolator implements Interpolator {

    private final float[] lookupValues;
    private final float stepSize;

    protected LookupTableInterpolator(float[] lookupValues) {
        this.lookupValues = lookupValues;
        // The table needs at least two values, since the spacing divides by length minus one.
        stepSize = 1f / (lookupValues.length - 1);
    }

    @Override
    public float getInterpolation(float input) {
        if (input >= 1f) {
            return 1f;
        }
        if (input <= 0f) {
            return 0f;
        }

        // Capping at length - 2 keeps position + 1 in range. With 5 values, input 0.6 gives
        // position 2, step 0.25, and weight (0.6 - 0.5) / 0.25 = 0.4.
        int position =
                Math.min((int) (input * (lookupValues.length - 1)), lookupValues.length - 2);

        float quantized = position * stepSize;
        float diff = input - quantized;
        float weight = diff / stepSize;

        return lookupValues[position] + weight * (lookupValues[position + 1] - lookupValues[position]);
    }
}
