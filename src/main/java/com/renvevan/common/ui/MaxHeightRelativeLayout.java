/*
 * Relative layout that caps its measured height. The cap comes from android:maxHeight at
 * inflation, or later from setMaxHeightDp or setMaxHeightPx. It is stored in pixels, with -1
 * meaning no cap. onMeasure rewrites the height spec before the base layout measures.
 */
package com.renvevan.common.ui;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RelativeLayout;

public class MaxHeightRelativeLayout extends RelativeLayout {
    private int maxHeightPx = -1;

    public MaxHeightRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readMaxHeightAttr(context, attrs);
    }

    private int dpToPx(float dp) {
        // Converts using the system display metrics rather than the view's context.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics()));
    }

    private void readMaxHeightAttr(Context context, AttributeSet attrs) {
        if (attrs == null) return;
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.maxHeight});
        maxHeightPx = array.getDimensionPixelSize(0, -1);
        array.recycle();
    }

    public int getMaxHeightPx() {
        return maxHeightPx;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (maxHeightPx > 0) {
            int height = MeasureSpec.getSize(heightMeasureSpec);
            int mode = MeasureSpec.getMode(heightMeasureSpec);
            // The cap replaces the spec when the parent imposes no limit or allows more. With a
            // 300 px cap, EXACTLY 500 becomes AT_MOST 300, while AT_MOST 200 is left as is.
            if (mode == MeasureSpec.UNSPECIFIED || height > maxHeightPx) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeightPx, MeasureSpec.AT_MOST);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setMaxHeightDp(float maxHeightDp) {
        // A zero or negative value removes the cap. requestLayout then re-runs measurement with
        // the new value.
        if (maxHeightDp <= 0) {
            maxHeightPx = -1;
        } else {
            maxHeightPx = dpToPx(maxHeightDp);
        }
        requestLayout();
        invalidate();
    }

    public void setMaxHeightPx(int maxHeightPx) {
        if (maxHeightPx <= 0) {
            this.maxHeightPx = -1;
        } else {
            this.maxHeightPx = maxHeightPx;
        }
        requestLayout();
        invalidate();
    }
}
