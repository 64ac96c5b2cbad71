/*
 * Linear layout manager that can switch vertical scrolling off and back on. The lock/unlock and
 * lockScroll/unlockScroll pairs forward to lockScrolling and unlockScrolling, which set the single
 * flag.
 */
package com.renvevan.common.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

public class LockableLinearLayoutManager extends LinearLayoutManager {
    private boolean scrollLocked = false;

    public LockableLinearLayoutManager(Context context) {
        super(context);
    }

    public LockableLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void lockScrolling() {
        scrollLocked = true;
    }

    public void unlockScrolling() {
        scrollLocked = false;
    }

    public void lock() {
        lockScrolling();
    }

    public void unlock() {
        unlockScrolling();
    }

    public void lockScroll() {
        lockScrolling();
    }

    public void unlockScroll() {
        unlockScrolling();
    }

    @Override
    public boolean canScrollVertically() {
        // A locked manager reports no vertical scrolling whatever its orientation. When unlocked,
        // the base orientation decides.
        return !scrollLocked && super.canScrollVertically();
    }
}
