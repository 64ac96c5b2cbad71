/*
 * Helper view that stores a progress value and passes it to views through applyProgressToView,
 * which does nothing here and serves as the hook for subclasses. setProgress chooses its targets
 * in one of two ways. When the inherited value b is positive, it uses the first b entries of the
 * array that l returns for the parent. Otherwise it visits every child of the parent except other
 * ProgressMotionHelper instances. The autoTransition and touchEnabled flags are read from XML
 * attributes, and the transition listener callbacks and onDrawPreview are empty.
 */
package app.core;

import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

public class ProgressMotionHelper
extends androidx.constraintlayout.widget.b
implements TransitionLayout.TransitionListener {
    private float progress = 0.0f;
    private boolean autoTransition = false;
    protected View[] childViews;
    private boolean touchEnabled;

    protected ProgressMotionHelper() {
        super(null);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        int count = b;
        if (count > 0) {
            // childViews is replaced on every call, and on this path the parent must be a
            // ConstraintLayout or the cast throws.
            this.childViews = this.l((ConstraintLayout)this.getParent());
            for (int i = 0; i < b; ++i) {
                View view = this.childViews[i];
                this.applyProgressToView(view, progress);
            }
        } else {
            // On this path the parent only needs to be a ViewGroup.
            ViewGroup viewGroup = (ViewGroup)this.getParent();
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; ++i) {
                View view = viewGroup.getChildAt(i);
                if (view instanceof ProgressMotionHelper) continue;
                this.applyProgressToView(view, progress);
            }
        }
    }

    public float getProgress() {
        return this.progress;
    }

    @Override
    protected void m(AttributeSet attributeSet) {
        super.m(attributeSet);
        // Without an attribute set, both flags keep their default of false.
        if (attributeSet != null) {
            TypedArray typedArray = this.getContext().obtainStyledAttributes(attributeSet, MotionHelperStyleable.ATTRS);
            int indexCount = typedArray.getIndexCount();
            for (int i = 0; i < indexCount; ++i) {
                int index = typedArray.getIndex(i);
                if (index == MotionHelperStyleable.AUTO_TRANSITION) {
                    this.autoTransition = typedArray.getBoolean(index, this.autoTransition);
                    continue;
                }
                // Indices other than the two styleable entries are skipped, and the TypedArray is
                // recycled after the loop.
                if (index != MotionHelperStyleable.TOUCH_ENABLED) continue;
                this.touchEnabled = typedArray.getBoolean(index, this.touchEnabled);
            }
            typedArray.recycle();
        }
    }

    public boolean isAnimating() {
        return false;
    }

    public boolean isAutoTransition() {
        return this.autoTransition;
    }

    public boolean isTouchEnabled() {
        return this.touchEnabled;
    }

    public void onDrawPreview(Canvas canvas) {
    }

    @Override
    public void onTransitionChange(TransitionLayout layout, int startId, int endId, float fraction) {
    }

    @Override
    public void onTransitionCompleted(TransitionLayout layout, int currentId) {
    }

    @Override
    public void onTransitionStarted(TransitionLayout layout, int startId, int endId) {
    }

    public void applyProgressToView(View view, float progress) {
    }
}
