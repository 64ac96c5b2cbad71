package app.core;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.EdgeEffect;

/**
 * Helper for accessing functions in {@link EdgeEffect} in a version safe manner.
 */
public final class EdgeEffectCompat {

    /**
     * These wrappers exist for API 31 methods. Each catches Throwable so a failing platform call
     * falls back instead of crashing.
     */
    private static class Api31Impl {

        public static float onPullDistance(
                EdgeEffect edgeEffect, float deltaDistance, float displacement) {
            try {
                return edgeEffect.onPullDistance(deltaDistance, displacement);
            } catch (Throwable e) {
                // For safety, we are swallowing Throwable if onPullDistance() throws.
                edgeEffect.onPull(deltaDistance, displacement);
                // After falling back to onPull, this reports nothing consumed, unlike the pre-31
                // path, which reports the whole delta.
                return 0.0f;
            }
        }

        public static EdgeEffect create(Context context, AttributeSet attrs) {
            try {
                // The constructor that takes attributes exists only from API 31.
                return new EdgeEffect(context, attrs);
            } catch (Throwable e) {
                // For safety, fall back to the plain constructor if this one throws.
            }
            // This is also reached when the attribute constructor throws, and the attrs are then
            // ignored.
            return new EdgeEffect(context);
        }

        public static float getDistance(EdgeEffect edgeEffect) {
            try {
                return edgeEffect.getDistance();
            } catch (Throwable e) {
                // Report no distance if the call fails.
                return 0.0f;
            }
        }
    }

    /**
     * No SDK check guards this, so onPull is called on every API level.
     */
    static class Api21Impl {

        static void onPull(EdgeEffect edge, float deltaDistance, float displacement) {
            edge.onPull(deltaDistance, displacement);
        }
    }

    /**
     * Creates an {@link EdgeEffect} with the given attributes on API 31 and higher, catching any
     * exceptions; on older API levels only the context is used.
     *
     * @param context The context from which styled attributes can be retrieved.
     * @param attrs The attributes of the XML tag that is inflating the view.
     */
    public static EdgeEffect create(Context context, AttributeSet attrs) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return Api31Impl.create(context, attrs);
        }
        // Before API 31 the attrs are ignored.
        return new EdgeEffect(context);
    }

    /**
     * Same as {@link EdgeEffect#getDistance()}, except we are catching any exceptions and
     * returning 0 on older API levels.
     */
    public static float getDistance(EdgeEffect edgeEffect) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return Api31Impl.getDistance(edgeEffect);
        }
        // Before API 31 the distance is always reported as 0.
        return 0.0f;
    }

    /**
     * Calls {@link EdgeEffect#onPull(float, float)}.
     *
     * @param deltaDistance Change in distance since the last call.
     */
    public static void onPull(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        Api21Impl.onPull(edgeEffect, deltaDistance, displacement);
    }

    /**
     * Calls {@link EdgeEffect#onPullDistance(float, float)} on API 31 and higher. For older API
     * levels, calls {@link #onPull} and returns the whole {@code deltaDistance}.
     *
     * @param deltaDistance Change in distance since the last call.
     * @return The portion of deltaDistance that has been consumed by the EdgeEffect.
     */
    public static float onPullDistance(
            EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return Api31Impl.onPullDistance(edgeEffect, deltaDistance, displacement);
        } else {
            onPull(edgeEffect, deltaDistance, displacement);
            return deltaDistance;
        }
    }
}
