/*
 * onMeasure and onLayout walk the visible children with the same wrapping rule, breaking a row
 * before the child that would overflow. onMeasure sums the rows to size the view, and onLayout
 * places each child from its measured size and margins. Both passes cast every child's params to
 * MarginLayoutParams, which the layout-params overrides at the end provide.
 */
package com.renvevan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right (right to left in an RTL layout) and starts a new row when
 * the next child does not fit the width left. childSpacing pixels go between two children of a
 * row and rowSpacing pixels between two rows; each row is as tall as its tallest child. Children's
 * margins are kept.
 */
public class FlowLayout extends ViewGroup {

    /**
     * In pixels; both setters call requestLayout so that a change takes effect.
     */
    private int childSpacing = 0;
    /**
     * Both passes round this to whole pixels, e.g. 2.5 becomes 3.
     */
    private float rowSpacing = 0f;

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getChildSpacing() {
        return childSpacing;
    }

    public void setChildSpacing(int childSpacing) {
        this.childSpacing = childSpacing;
        requestLayout();
    }

    public float getRowSpacing() {
        return rowSpacing;
    }

    public void setRowSpacing(float rowSpacing) {
        this.rowSpacing = rowSpacing;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // With no width limit everything goes on one row.
        int maxRowWidth = widthMode == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();
        int rowSpace = Math.round(rowSpacing);

        // rowEmpty stops spacing from being added before a row's first child. anyRow tells whether
        // any visible child was seen at all.
        int rowWidth = 0;
        int rowHeight = 0;
        int widest = 0;
        int totalHeight = 0;
        boolean rowEmpty = true;
        boolean anyRow = false;

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            // Widths include margins. With maxRowWidth 100 and childSpacing 10, three children 40
            // wide give a first row 90 wide; the third starts a new row because 90 + 10 + 40 = 140
            // exceeds 100.
            int childWidth = outerWidth(child);
            int childHeight = outerHeight(child);
            // A child wider than the space still gets a row of its own, never an empty row.
            if (!rowEmpty && rowWidth + childSpacing + childWidth > maxRowWidth) {
                // Closes the row, adding its height plus one row gap.
                widest = Math.max(widest, rowWidth);
                totalHeight += rowHeight + rowSpace;
                rowWidth = 0;
                rowHeight = 0;
                rowEmpty = true;
            }
            if (!rowEmpty) {
                rowWidth += childSpacing;
            }
            rowWidth += childWidth;
            rowHeight = Math.max(rowHeight, childHeight);
            rowEmpty = false;
            anyRow = true;
        }
        // The last row adds no trailing gap. With no visible children, only the padding is left.
        if (anyRow) {
            widest = Math.max(widest, rowWidth);
            totalHeight += rowHeight;
        }

        int wantedWidth = widest + getPaddingLeft() + getPaddingRight();
        int wantedHeight = totalHeight + getPaddingTop() + getPaddingBottom();
        // resolveSize caps the wanted size under AT_MOST and replaces it under EXACTLY. The
        // suggested minimum can only raise it.
        setMeasuredDimension(
                resolveSize(Math.max(wantedWidth, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(wantedHeight, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
        int width = r - l;
        int maxRowWidth = width - getPaddingLeft() - getPaddingRight();
        int rowSpace = Math.round(rowSpacing);

        // x is the offset of the next child from the row's start edge, which is the right padding
        // in RTL.
        int x = 0;
        int y = getPaddingTop();
        int rowHeight = 0;
        boolean rowEmpty = true;

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childWidth = outerWidth(child);
            if (!rowEmpty && x + childSpacing + childWidth > maxRowWidth) {
                y += rowHeight + rowSpace;
                x = 0;
                rowHeight = 0;
                rowEmpty = true;
            }
            if (!rowEmpty) {
                x += childSpacing;
            }
            MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
            int top = y + params.topMargin;
            // In RTL the margin box ends x from the right edge. E.g. with width 200, no padding, x
            // 0 and a child 50 wide with 5 px margins on each side (childWidth 60): left = 200 - 0
            // - 0 - 60 + 5 = 145 and right = 195.
            int left = rtl
                    ? width - getPaddingRight() - x - childWidth + params.leftMargin
                    : getPaddingLeft() + x + params.leftMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += childWidth;
            rowHeight = Math.max(rowHeight, outerHeight(child));
            rowEmpty = false;
        }
    }

    private static int outerWidth(View child) {
        MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
        return child.getMeasuredWidth() + params.leftMargin + params.rightMargin;
    }

    private static int outerHeight(View child) {
        MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
        return child.getMeasuredHeight() + params.topMargin + params.bottomMargin;
    }

    /**
     * Returning false for plain LayoutParams makes ViewGroup convert them through
     * generateLayoutParams when a child is added, which keeps the casts in outerWidth, outerHeight
     * and onLayout valid.
     */
    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams params) {
        return params instanceof MarginLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    /**
     * Copies the margins when present; other params keep only their width and height.
     */
    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams params) {
        if (params instanceof MarginLayoutParams) {
            return new MarginLayoutParams((MarginLayoutParams) params);
        }
        return new MarginLayoutParams(params);
    }
}
