/*
 * A RecyclerView whose height is capped at maxHeight, taken from XML attributes or set in code.
 * onMeasure always passes an AT_MOST spec of that value, whatever height the parent asked for. A
 * short list wraps its content and a long one scrolls inside the cap.
 */
package com.renvevan.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.core.AttrIds;

public class FixedHeightRecyclerView extends RecyclerView {

    private int maxHeight;

    public FixedHeightRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Skipped in the layout editor, which leaves maxHeight 0 unless setMaxHeight is called.
        if (!this.isInEditMode()) {
            readAttributes(context, attrs);
        }
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray mTypedArray = context.obtainStyledAttributes(attrs, AttrIds.attrGroup77);
            // Falls back to 100 px when the attribute is missing; null attrs leave maxHeight at 0,
            // which gives zero height.
            maxHeight = mTypedArray.getDimensionPixelSize(0, 100);
            mTypedArray.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Pixels; nothing here requests a layout, so a new value applies at the next measure pass.
     */
    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }
}
