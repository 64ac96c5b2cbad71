/*
 * LinearLayoutManager that asks RecyclerView to lay out extra off-screen space equal to a multiple
 * of the visible space, so items beyond the viewport are bound before they scroll in.
 */
package com.renvevan.common.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * This class calculates right amount of page space needed to preload
 */
public class PreloadLinearLayoutManager extends LinearLayoutManager {
    private int preloadFactor = 1;
    private OrientationHelper orientationHelper;

    public PreloadLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void setOrientation(int orientation) {
        super.setOrientation(orientation);
        // Dropping the cached helper makes getExtraLayoutSpace rebuild it for the new orientation.
        // Otherwise the extra space would be measured along the old axis.
        orientationHelper = null;
    }

    @Override
    protected int getExtraLayoutSpace(RecyclerView.State state) {
        if (orientationHelper == null) {
            orientationHelper = OrientationHelper.createOrientationHelper(this, getOrientation());
        }
        // With preloadFactor 1 and a vertical list whose usable height is 1200px, 1200px of extra
        // space is laid out.
        return orientationHelper.getTotalSpace() * preloadFactor;
    }
}
