/*
 * Abstract base that keeps a nullable Rational aspect ratio, given at construction or set later by
 * subclasses.
 */
package app.core;

import android.util.Rational;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Holds an optional aspect ratio.
 */

public abstract class AspectRatioHolder {
    @Nullable
    private Rational aspectRatio;

    /**
     * Starts with no aspect ratio.
     */
    public AspectRatioHolder() {
        this(null);
    }


    protected void setAspectRatio(@NonNull Rational rational) {
        aspectRatio = rational;
    }

    public AspectRatioHolder(@Nullable Rational ratio) {
        aspectRatio = ratio;
    }
}
