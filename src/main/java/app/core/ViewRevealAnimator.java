/*
 * Plays two inflated AnimatorSets on a view and sets its pivot from fractions of the measured
 * size. show starts the set loaded from the exit resource after the start delay and, if it
 * finishes uninterrupted, leaves the view INVISIBLE; hide cancels that set and, only when the view
 * is INVISIBLE, makes it VISIBLE and plays the set loaded from the enter resource. Builders supply
 * default resources, a 1000 ms delay and a centered pivot.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.view.View;

public class ViewRevealAnimator {

    /**
     * The view that will be hidden.
     */
    protected final View view;
    protected AnimatorSet showAnimator;
    protected AnimatorSet hideAnimator;
    private float pivotXFactor;
    private float pivotYFactor;

    protected ViewRevealAnimator(View view, int enterAnimationId, int exitAnimationId, float pivotXFactor, float pivotYFactor, int autoHidDelayMs) {
        this.view = view;
        this.pivotXFactor = pivotXFactor;
        this.pivotYFactor = pivotYFactor;

        showAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(view.getContext(), exitAnimationId);
        showAnimator.setStartDelay(autoHidDelayMs);
        showAnimator.setTarget(view);

        hideAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(view.getContext(), enterAnimationId);
        hideAnimator.setTarget(view);

        showAnimator.addListener(new AnimatorListenerAdapter() {
            // Set by a cancel so the end callback that follows it leaves visibility alone.
            boolean mCancelled = false;

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                mCancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (!mCancelled) {
                    view.setVisibility(View.INVISIBLE);
                }
                // Reset after every end so the next uninterrupted run can hide the view again.
                mCancelled = false;
            }
        });
        // Measured size is zero until the view is laid out, so show and hide compute the pivot
        // again before starting.
        updatePivot();
    }

    public void show() {
        updatePivot();
        showAnimator.start();
    }

    public void hide() {
        showAnimator.cancel();
        // Canceling a pending or running show keeps the view from going INVISIBLE; the enter set
        // plays only if it already is.
        if (view.getVisibility() == View.INVISIBLE) {
            view.setVisibility(View.VISIBLE);
            updatePivot();
            hideAnimator.start();
        }
    }

    protected void updatePivot() {
        // Factors are fractions of the measured size: 0.5 on a 200-pixel-wide view puts pivotX at
        // 100.
        view.setPivotX(pivotXFactor * view.getMeasuredWidth());
        view.setPivotY(pivotYFactor * view.getMeasuredHeight());
    }


    public static abstract class BaseBuilder<T extends ViewRevealAnimator> {

        protected final View view;

        protected int enterAnimRes = AnimatorIds.enterAnimator;
        protected int exitAnimRes = AnimatorIds.exitAnimator;
        protected int startDelay = 1000;

        protected float pivotX = 0.5f;
        protected float pivotY = 0.5f;

        public BaseBuilder(View view) {
            this.view = view;
        }

        public BaseBuilder<T> setPivotX(float pivotX) {
            this.pivotX = pivotX;
            return this;
        }

        public BaseBuilder<T> setPivotY(float pivotY) {
            this.pivotY = pivotY;
            return this;
        }

        public abstract T build();
    }

    public static class Builder extends BaseBuilder<ViewRevealAnimator> {

        public Builder(View view) {
            super(view);
        }

        @Override
        public ViewRevealAnimator build() {
            return new ViewRevealAnimator(view, enterAnimRes, exitAnimRes, pivotX, pivotY, startDelay);
        }
    }
}
