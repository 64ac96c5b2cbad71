/*
 * View pager whose swiping can be switched off through setSwipeLocked. When locked, touch
 * interception, touch handling and the horizontal-scroll query all return false, so the pager
 * neither takes touches nor reports that it can scroll.
 */
package com.renvevan.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class LockableViewPager extends ViewPager {
    private boolean swipeLocked;
    
    public LockableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean getSwipeLocked() {
        return this.swipeLocked;
    }

    public void setSwipeLocked(boolean swipeLocked) {
        this.swipeLocked = swipeLocked;
    }
    
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (this.swipeLocked) {
            return false;
        }
        // An IllegalArgumentException thrown by the base touch handling is treated as not handled:
        // false is returned instead of the exception propagating.
        try {
            return super.onInterceptTouchEvent(event);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (this.swipeLocked) {
            return false;
        }
        try {
            return super.onTouchEvent(event);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        if (swipeLocked) {
            return false;
        }
        // The same exception guard applies to the scroll query.
        try {
            return super.canScrollHorizontally(direction);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
