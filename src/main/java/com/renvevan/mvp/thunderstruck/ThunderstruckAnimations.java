package com.renvevan.mvp.thunderstruck;

import android.animation.ValueAnimator;
import android.content.Context;
import android.provider.Settings;
import android.view.animation.LinearInterpolator;

/**
 * Thunderstruck keyframe curves (x in percent of the loop, y alpha). The storm's three flash layers and the
 * lit view all curve-interpolate these values from a single flash clock.
 */
final class ThunderstruckAnimations {

    /** Alpha curve of the distant flash layer. */
    static final float[][] distantFlashCurve = {
            {0f, 1f, 2f, 3.4f, 4.4f, 6f, 9f, 100f},
            {0f, 0.9f, 0.3f, 1f, 0.2f, 0.6f, 0, 0}
    };
    /** Alpha curve of the sky flash layer. */
    static final float[][] skyFlashCurve = {
            {0f, 15.7f, 16.7f, 17.3f, 17.9f, 18.7f, 19.3f, 22.2f, 100f},
            {0f, 0, 1f, 0.2f, 0.95f, 0.25f, 0.75f, 0, 0}
    };
    /** Alpha curve of the lit view. */
    static final float[][] litCurve = {
            {0f, 15.7f, 16.7f, 17.3f, 17.9f, 18.7f, 19.3f, 21.2f, 100f},
            {0f, 0, 0.75f, 0.1f, 0.7f, 0.15f, 0.5f, 0, 0}
    };
    /** Alpha curve of the strike image. */
    static final float[][] strikeCurve = {
            {0f, 15.7f, 16.2f, 16.7f, 17.3f, 17.9f, 18.7f, 19.3f, 21.2f, 100f},
            {0f, 0, 0.3f, 1f, 0.12f, 1f, 0.2f, 0.85f, 0, 0}
    };

    /** Piecewise-linear interpolation through curve points ({@code x} percent 0..100, {@code y} alpha). */
    static float interpolateCurve(float[][] curve, float progress) {
        // Progress 0..1 maps to the curve's 0..100 percent scale.
        float position = progress * 100f;
        float[] xValues = curve[0];
        float[] yValues = curve[1];
        // x values must ascend, and both rows must have equal length.
        for (int i = 1; i < xValues.length; i++) {
            if (position <= xValues[i]) {
                float rangeLength = xValues[i] - xValues[i - 1];
                // A zero-length segment yields its right-hand y, which makes a step. Example,
                // distant flash at progress 0.015: 1.5% lies between 1 (0.9) and 2 (0.3), giving
                // 0.9 - 0.6 * 0.5 = 0.6.
                float segmentProgress = rangeLength == 0f ? 1f : (position - xValues[i - 1]) / rangeLength;
                return yValues[i - 1] + (yValues[i] - yValues[i - 1]) * segmentProgress;
            }
        }
        // Reached only past the last x; every curve ends at 100.
        return yValues[yValues.length - 1];
    }

    /** Whether animations are enabled, i.e. the animator duration scale is not zero. */
    static boolean isAnimationEnabled(Context context) {
        // A missing setting counts as 1, so animations are treated as enabled.
        return Settings.Global.getFloat(context.getContentResolver(),
                Settings.Global.ANIMATOR_DURATION_SCALE, 1f) != 0f;
    }

    /** The shared flash clock: a 7000ms loop, linear and infinitely repeating. */
    static ValueAnimator createFlashAnimator(ValueAnimator.AnimatorUpdateListener listener) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(7000);
        // With linear timing, 1% of the curve is 70 ms.
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(listener);
        return animator;
    }
}
