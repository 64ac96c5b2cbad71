/*
 * Static pass-throughs to Android's Gravity. applyGravity places a w-by-h box inside container and
 * writes the result into r. absoluteGravity resolves relative start/end gravity for a layout
 * direction.
 */
package app.core;

import android.graphics.Rect;
import android.view.Gravity;

public final class GravityUtils {

    public static void applyGravity(int gravity, int w, int h, Rect container, Rect r,
                                    int layoutDirection) {
        Gravity.apply(gravity, w, h, container, r, layoutDirection);
    }

    public static int absoluteGravity(int gravity, int layoutDirection) {
        return Gravity.getAbsoluteGravity(gravity, layoutDirection);
    }
}
