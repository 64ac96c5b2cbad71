/*
 * Lays out reward views in wrapping rows, with each row centred horizontally inside the padding.
 * onLayout walks the visible children in order and collects a row until the next child would
 * overflow the available width. layoutRow then places that row, starting from the left edge or, in
 * RTL layouts, from the right. Measurement, child spacing and row spacing come from FlowLayout.
 * Only child placement is changed here.
 */
package com.renvevan.mvp.token_store;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.renvevan.view.FlowLayout;

import java.util.ArrayList;
import java.util.List;

/** FlowLayout whose rows are horizontally centered. */
public class TokenStoreRewardFlowLayout extends FlowLayout {

    public TokenStoreRewardFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Centring example: available width 300 and row width 200 give an offset of 50. The
     * Math.max(0, ...) keeps a single over-wide child at the edge instead of shifting it outward.
     */
    private void layoutRow(List<View> row, int rowWidth, int top, int childSpacing, int availableWidth) {
        boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
        int offset = Math.max(0, (availableWidth - rowWidth) / 2);
        int x = rtl ? getWidth() - getPaddingRight() - offset : getPaddingLeft() + offset;
        for (View child : row) {
            int width = child.getMeasuredWidth();
            int height = child.getMeasuredHeight();
            if (rtl) {
                // In RTL, x is the child's right edge and moves left by the width plus spacing
                // after each child.
                child.layout(x - width, top, x, top + height);
                x -= width + childSpacing;
            } else {
                child.layout(x, top, x + width, top + height);
                x += width + childSpacing;
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childSpacing = getChildSpacing();
        int rowSpacing = Math.round(getRowSpacing());
        int availableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        List<View> row = new ArrayList<>();
        int y = getPaddingTop();
        int rowWidth = 0;
        int rowHeight = 0;

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childWidth = child.getMeasuredWidth();
            // A wrap needs a non-empty row, so a child wider than the available width still gets a
            // row of its own instead of looping.
            boolean wrap = !row.isEmpty() && rowWidth + childSpacing + childWidth > availableWidth;
            if (wrap) {
                layoutRow(row, rowWidth, y, childSpacing, availableWidth);
                y += rowHeight + rowSpacing;
                row.clear();
                rowWidth = 0;
                rowHeight = 0;
            }
            // Spacing is added only between children, so a row of widths 40, 40 with spacing 8
            // measures 88.
            if (!row.isEmpty()) {
                rowWidth += childSpacing;
            }
            row.add(child);
            rowWidth += childWidth;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }

        // The last row is placed here because the loop lays out a row only when the next child
        // wraps.
        if (!row.isEmpty()) {
            layoutRow(row, rowWidth, y, childSpacing, availableWidth);
        }
    }
}
