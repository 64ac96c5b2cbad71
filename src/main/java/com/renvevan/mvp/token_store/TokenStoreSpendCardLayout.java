package com.renvevan.mvp.token_store;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A frame that, unless its height is exact, sizes itself to its last child.
 */
public class TokenStoreSpendCardLayout extends FrameLayout {

    public TokenStoreSpendCardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An exact height is used as given
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // Needs at least one child. The last child alone decides the height.
        View content = getChildAt(getChildCount() - 1);
        // An unspecified height lets the child report its full natural height. The width spec
        // passes through unchanged.
        measureChildWithMargins(content, widthMeasureSpec, 0, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0);
        int height = content.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
        // Example: a child 200 px tall with 8 px top and bottom padding gives an exact 216 px.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
