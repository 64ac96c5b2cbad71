package com.renvevan.mvp.thunderstruck;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.renvevan.R;

/**
 * ThunderstruckStormView · storm lightning overlay. A looping flash animation drives the alpha of the distant
 * flash, the sky flash, the strike image and an optional lit view. The animation runs only while the view is
 * visible on screen, its fragment is shown and animations are enabled. The strike's horizontal position is set
 * via {@link #setStrikeStart(int)}.
 */
public class ThunderstruckStormView extends FrameLayout {

    private final View distantFlashView;
    private final View skyFlashView;
    private final ImageView strikeImage;
    @Nullable
    private ValueAnimator flashAnimator;
    /** View whose alpha follows the flash, if any. */
    @Nullable
    private View litView;
    private boolean visible;
    private final Rect visibleRect = new Rect();
    private final ViewTreeObserver.OnScrollChangedListener scrollListener = this::refreshFlash;
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = this::refreshFlash;
    @Nullable
    private Fragment fragment;
    private final FragmentManager.OnBackStackChangedListener fragmentCallback = this::refreshFlash;

    public ThunderstruckStormView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_thunderstruck_storm, this);
        distantFlashView = findViewById(R.id.view_distant_flash);
        skyFlashView = findViewById(R.id.view_sky_flash);
        strikeImage = findViewById(R.id.image_strike);
    }

    /**
     * With no fragment, or one that is not added or has no view yet, this returns true so the
     * other checks alone decide. Otherwise the fragment counts as shown only while its manager
     * still returns it for its container id. Another fragment added to the same container is
     * returned instead, and the flash stops.
     */
    private boolean isFragmentVisible() {
        if (fragment == null || !fragment.isAdded() || fragment.getView() == null) {
            return true;
        }
        // A view with no parent is treated as visible.
        View container = (View) fragment.getView().getParent();
        return container == null || fragment.getParentFragmentManager().findFragmentById(container.getId()) == fragment;
    }

    /**
     * All layers read one animated fraction, so they stay in step within each 7000 ms loop.
     */
    private void updateFlashAlpha(ValueAnimator animator) {
        float progress = animator.getAnimatedFraction();
        distantFlashView.setAlpha(ThunderstruckAnimations.interpolateCurve(ThunderstruckAnimations.distantFlashCurve, progress));
        skyFlashView.setAlpha(ThunderstruckAnimations.interpolateCurve(ThunderstruckAnimations.skyFlashCurve, progress));
        strikeImage.setAlpha(ThunderstruckAnimations.interpolateCurve(ThunderstruckAnimations.strikeCurve, progress));
        if (litView != null) {
            litView.setAlpha(ThunderstruckAnimations.interpolateCurve(ThunderstruckAnimations.litCurve, progress));
        }
    }

    /** Scales a view's gradient background radius in place. */
    private static void scaleGradientRadius(View coatView, float scale) {
        // mutate() keeps the radius change from reaching other views that share this drawable's
        // state. The cast requires a GradientDrawable background. Each call multiplies the current
        // radius, so two calls with 2 give 4 times the original.
        GradientDrawable background = (GradientDrawable) coatView.getBackground().mutate();
        background.setGradientRadius(background.getGradientRadius() * scale);
    }

    private void startFlashAnimation() {
        // refreshFlash runs on every scroll and layout pass; this guard keeps it from starting a
        // second animator.
        if (flashAnimator != null) {
            return;
        }
        flashAnimator = ThunderstruckAnimations.createFlashAnimator(this::updateFlashAlpha);
        flashAnimator.start();
    }

    private void stopFlashAnimation() {
        // After a stop every layer is hidden, and a later start begins a new animator from
        // fraction 0.
        if (flashAnimator != null) {
            flashAnimator.cancel();
            flashAnimator = null;
            distantFlashView.setAlpha(0f);
            skyFlashView.setAlpha(0f);
            strikeImage.setAlpha(0f);
            if (litView != null) {
                litView.setAlpha(0f);
            }
        }
    }

    /** Runs the flash only while visible, attached, fragment-visible, on screen, and animations are enabled. */
    private void refreshFlash() {
        // getGlobalVisibleRect is false when no part of the view is on screen, for example when it
        // is scrolled out. The animation setting is read on each refresh, so it is picked up on
        // the next scroll or layout.
        if (visible && isAttachedToWindow() && isFragmentVisible() && getGlobalVisibleRect(visibleRect)
                && ThunderstruckAnimations.isAnimationEnabled(getContext())) {
            startFlashAnimation();
        } else {
            stopFlashAnimation();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Scrolls and layouts re-run refreshFlash, so moving on or off screen starts or stops the
        // flash.
        getViewTreeObserver().addOnScrollChangedListener(scrollListener);
        getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        // findFragment throws IllegalStateException when this view is not inside a fragment;
        // fragment is then null and the fragment check passes.
        try {
            fragment = FragmentManager.findFragment(this);
            fragment.getParentFragmentManager().addOnBackStackChangedListener(fragmentCallback);
        } catch (IllegalStateException e) {
            fragment = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes exactly the listeners added in onAttachedToWindow.
        getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        if (fragment != null) {
            fragment.getParentFragmentManager().removeOnBackStackChangedListener(fragmentCallback);
        }
        // Cleared on every detach so it is looked up again on the next attach.
        fragment = null;
        super.onDetachedFromWindow();
    }

    @Override
    public void onVisibilityAggregated(boolean isVisible) {
        super.onVisibilityAggregated(isVisible);
        // isVisible covers this view and all its ancestors.
        visible = isVisible;
        refreshFlash();
    }

    /** Scales the gradient radii of both flash layers. */
    public void setFlashScale(float scale) {
        // Scaling compounds on repeated calls.
        scaleGradientRadius(distantFlashView, scale);
        scaleGradientRadius(skyFlashView, scale);
    }

    /** Sets the view whose alpha follows the flash and hides it until the next flash. */
    public void setLit(@Nullable View litView) {
        this.litView = litView;
        if (litView != null) {
            // Stays hidden until the next animation frame sets its alpha.
            litView.setAlpha(0f);
        }
    }

    /** Sets the start margin of the strike image. */
    public void setStrikeStart(int marginStart) {
        // The cast requires the strike image's parent to be a FrameLayout.
        LayoutParams params = (LayoutParams) strikeImage.getLayoutParams();
        params.setMarginStart(marginStart);
        // Without a layout pass the new margin has no effect.
        strikeImage.requestLayout();
    }
}
