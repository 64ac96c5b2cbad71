/*
 * A ScrollView whose height is capped at a pixel value read from its XML attributes. onMeasure
 * swaps the parent's height spec for an AT_MOST spec of maxHeight, so the view wraps short content
 * and scrolls anything taller.
 */
package com.renvevan.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

import app.core.AttrIds;

public class FixedHeightScrollView extends ScrollView {

    private int maxHeight;

    public FixedHeightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Not read in the layout editor, where maxHeight stays 0.
        if (!this.isInEditMode()) {
            readAttributes(context, attrs);
        }
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray mTypedArray = context.obtainStyledAttributes(attrs, AttrIds.attrGroup78);
            // Defaults to 100 px if the attribute is absent; without attrs maxHeight stays 0 and
            // the view measures to no height.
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
