/*
 * Linear layout manager, built from XML attributes, whose horizontal scrolling is gated by a flag.
 */
package com.renvevan.common.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

public class LockableHorizontalLinearLayoutManager extends LinearLayoutManager {
    private boolean scrollLocked = false;

    public LockableHorizontalLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean canScrollHorizontally() {
        // Horizontal scrolling is reported only while scrollLocked is false and the base manager,
        // given its orientation, allows it.
        return !scrollLocked && super.canScrollHorizontally();
    }
}
