package app.core;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * Helper class for running animations
 */
public class AnimationHelper {

    /**
     * Fades in a view
     *
     * @param view View to fade in
     */
    public static void fadeIn(View view) {
        Animation animation = AnimationUtils.loadAnimation(view.getContext(), AnimIds.fadeIn);
        // Keeps the final frame after the animation ends; without it the view jumps back to how it
        // looked before.
        animation.setFillAfter(true);
        view.startAnimation(animation);
    }

    /**
     * Fades out a view
     *
     * @param view View to fade out
     */
    public static void fadeOut(View view) {
        Animation animation = AnimationUtils.loadAnimation(view.getContext(), AnimIds.fadeOut);
        // Fill-after leaves the view transparent, but its visibility setting is not changed.
        animation.setFillAfter(true);
        view.startAnimation(animation);
    }
}
