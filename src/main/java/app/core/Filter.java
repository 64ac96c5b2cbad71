package app.core;

import android.graphics.drawable.Drawable;

/**
 * Decides how a loaded image resource reaches its target: apply returns true when the filter
 * shows the resource itself (for example with an animation), false when the target should just
 * set it. Rows that wrap a player review expose it through getReview.
 */
public interface Filter<R> {

    boolean accepts(R resource, FilterContext context);

    default boolean apply(R resource, FilterContext context) {
        return accepts(resource, context);
    }

    default PlayerReview getReview() {
        return null;
    }

    /**
     * The target a filter draws into.
     */
    interface FilterContext {
        void setDrawable(Drawable drawable);
    }
}
