package com.renvevan.common.ui;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

/**
 * NestedScrollView whose children get the first tap after a fling has come to rest. The plain
 * view still takes that tap as a grab of the scroll, so a click right after scrolling is lost.
 */
public class NestedScrollViewWithFixedClickAfterScroll extends NestedScrollView {

    /**
     * A scroll position that has not changed for this long counts as at rest.
     */
    private static final long REST_MS = 50;

    private long lastScrollTime = 0;

    public NestedScrollViewWithFixedClickAfterScroll(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        lastScrollTime = SystemClock.uptimeMillis();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercept = super.onInterceptTouchEvent(ev);
        if (intercept && ev.getActionMasked() == MotionEvent.ACTION_DOWN
                && SystemClock.uptimeMillis() - lastScrollTime > REST_MS) {
            // The fling is over: stop what is left of it and let the tap reach the child.
            stopNestedScroll();
            return false;
        }
        return intercept;
    }
}
