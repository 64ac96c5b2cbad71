/*
 * Static helper that builds a WindowInsetsAnimation.Bounds from a lower and an upper Insets value.
 */
package app.core;

import android.graphics.Insets;
import android.view.WindowInsetsAnimation;

public final class WindowInsetsUtil {
    public static WindowInsetsAnimation.Bounds createBounds(Insets lowerBound, Insets upperBound) {
        return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
    }
}
