/*
 * A NestedScrollView whose height is capped at a pixel value from its XML attributes. onMeasure
 * replaces the parent's height spec with an AT_MOST spec of maxHeight. Content shorter than the
 * cap shrinks the view, and taller content scrolls within it.
 */
package com.renvevan.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

import app.core.AttrIds;

public class FixedHeightNestedScrollView extends NestedScrollView {

    private int maxHeight;

    public FixedHeightNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // In the layout editor the attributes are not read, so maxHeight stays 0.
        if (!this.isInEditMode()) {
            readAttributes(context, attrs);
        }
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray mTypedArray = context.obtainStyledAttributes(attrs, AttrIds.attrGroup76);
            // Defaults to 100 px when the attribute is absent. With no attrs at all, maxHeight
            // stays 0 and the view measures to zero height.
            maxHeight = mTypedArray.getDimensionPixelSize(0, 100);
            mTypedArray.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
