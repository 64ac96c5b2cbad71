/*
 * Tracks one predictive back gesture for a view and supplies the easing curve and show, hide and
 * cancel durations read from the view's theme, with 300, 150 and 100 passed alongside as defaults.
 * Subclasses call startBackProgress, then updateBackProgress on each move, and end with
 * finishBackProgress or cancelBackProgress. Each ending call hands back the last event and clears
 * it, so the next gesture starts empty. Calls made out of order only log a warning and never
 * throw.
 */
package app.core;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.activity.BackEventCompat;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class BackAnimationHelper<V extends View> {

    @NonNull protected final V view;

    protected final int showDuration;
    protected final int hideDuration;
    protected final int cancelDuration;

    @NonNull private final TimeInterpolator interpolator;

    /**
     * Null between gestures: set by startBackProgress, replaced on each update and cleared by
     * either ending call.
     */
    @Nullable private BackEventCompat backEvent;

    public BackAnimationHelper(@NonNull V view) {
        this.view = view;

        Context context = view.getContext();

        interpolator = ThemeMotion.resolveInterpolator(context, ThemeAttrs.backEasing, BezierInterpolators.create(0f, 0f, 0f, 1f));
        showDuration = ThemeMotion.resolveDuration(context, ThemeAttrs.backShowDuration, 300);
        hideDuration = ThemeMotion.resolveDuration(context, ThemeAttrs.backHideDuration, 150);
        cancelDuration = ThemeMotion.resolveDuration(context, ThemeAttrs.backCancelDuration, 100);
    }

    /**
     * Maps a fraction through the theme's back easing curve.
     */
    protected float interpolate(float input) {
        return interpolator.getInterpolation(input);
    }

    @Nullable
    protected BackEventCompat cancelBackProgress() {
        if (backEvent == null) {
            Log.w(
                    "MaterialBackHelper",
                    "Must call startBackProgress() and updateBackProgress() before cancelBackProgress()");
        }
        // The field is read before it is cleared so the caller still gets the last event; without
        // a started gesture this returns null.
        BackEventCompat backEvent = this.backEvent;
        this.backEvent = null;
        return backEvent;
    }

    @Nullable
    public BackEventCompat finishBackProgress() {
        BackEventCompat backEvent = this.backEvent;
        this.backEvent = null;
        return backEvent;
    }

    protected void startBackProgress(@NonNull BackEventCompat backEvent) {
        this.backEvent = backEvent;
    }

    @Nullable
    protected BackEventCompat updateBackProgress(@NonNull BackEventCompat backEvent) {
        if (this.backEvent == null) {
            Log.w("MaterialBackHelper", "Must call startBackProgress() before updateBackProgress()");
        }
        // Returns the event seen before this one, which is null when startBackProgress was
        // skipped.
        BackEventCompat previousBackEvent = this.backEvent;
        this.backEvent = backEvent;
        return previousBackEvent;
    }
}
