/*
 * Builds an AnimatorSet that plays two animators together on the given view. One is an
 * ObjectAnimator that drives property y71.c.a through evaluator y71.b.b toward new reveal info
 * (cx, cy, finalRadius). The other is a platform circular reveal from the radius in the view's
 * current reveal info to finalRadius. createListener calls fab.a() when an animation starts and
 * fab.b() when it ends.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewAnimationUtils;

import androidx.annotation.NonNull;

/**
 * Builds circular reveal animators and listeners for a {@link y71} view.
 */
public final class CircularRevealAnimations {

    @NonNull
    public static Animator createRevealAnimator(@NonNull final y71 fab, final float cx, final float cy, final float finalRadius) {
        final ObjectAnimator changeBackgroundRadiusAnimator = ObjectAnimator.ofObject(fab,
                y71.c.a,
                y71.b.b,
                new y71.e(cx, cy, finalRadius));

        // The start radius comes from the current reveal info, so the caller must have set it; a
        // null throws before the reveal animator is created.
        y71.e rInfo = fab.getRevealInfo();
        if (rInfo == null) {
            throw new IllegalStateException("Caller must set a non-null RevealInfo before calling this.");
        }
        final float startingRadius = rInfo.c;
        final Animator circularRevealAnimator = ViewAnimationUtils.createCircularReveal((View) fab,
                (int) cx,
                (int) cy,
                startingRadius,
                finalRadius);

        final AnimatorSet set = new AnimatorSet();
        set.playTogether(changeBackgroundRadiusAnimator, circularRevealAnimator);

        return set;
    }


    @NonNull
    public static Animator.AnimatorListener createListener(@NonNull final y71 fab) {
        return new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                fab.b();
            }

            @Override
            public void onAnimationStart(Animator animation) {
                fab.a();
            }
        };
    }
}
