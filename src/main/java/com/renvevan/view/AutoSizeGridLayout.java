/*
 * Arranges children in a grid of equal-width columns, filling each row left to right. onMeasure
 * measures every visible child at exactly the column width, then sums the tallest child of each
 * row plus the vertical gaps. onLayout repeats the same column-width arithmetic and places
 * children at the heights measured there, so the two methods must keep the same row grouping. Rows
 * are grouped by child index, so a GONE child still takes a slot and its row holds one fewer view.
 */
package com.renvevan.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import app.core.AttrIds;

public class AutoSizeGridLayout extends ViewGroup {

    private int columnCount = 2;
    //negative values are treated as unspecified
    private int horizontalSpacing = -1;
    private int verticalSpacing = -1;
    //used when horizontal/vertical spacing is not specified
    private int defaultSpacing;

    public AutoSizeGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // Fallback gap of 8dp converted to pixels and truncated; at density 2.75 it is 22.
        defaultSpacing = (int) (8 * context.getResources().getDisplayMetrics().density);
        if (attrs != null) {
            // Index 0 is the column count and 1 and 2 are the horizontal and vertical spacing. The
            // -1 default marks a spacing as unspecified.
            TypedArray attributes = context.obtainStyledAttributes(attrs, AttrIds.attrGroup26);
            columnCount = attributes.getInt(0, columnCount);
            horizontalSpacing = attributes.getDimensionPixelSize(1, -1);
            verticalSpacing = attributes.getDimensionPixelSize(2, -1);
            attributes.recycle();
        }
    }

    private int getHorizontalSpacing() {
        // Zero is a valid explicit gap; only negative values fall back to defaultSpacing.
        return horizontalSpacing >= 0 ? horizontalSpacing : defaultSpacing;
    }

    private int getVerticalSpacing() {
        return verticalSpacing >= 0 ? verticalSpacing : defaultSpacing;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int horizontalSpacing = getHorizontalSpacing();
        int verticalSpacing = getVerticalSpacing();
        int availableWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        // Integer division drops the remainder: 1000 px available, 2 columns and a 24 px gap give
        // (1000 - 24) / 2 = 488.
        int columnWidth = (availableWidth - ((columnCount - 1) * horizontalSpacing)) / columnCount;

        int currentLeft = getPaddingLeft();
        int currentTop = getPaddingTop();
        int currentRowHeight = 0;
        final int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int childHeight = child.getMeasuredHeight();
            currentRowHeight = Math.max(currentRowHeight, childHeight);
            // Each child keeps its own measured height, so shorter children sit at the top of
            // their row.
            child.layout(currentLeft, currentTop, currentLeft + columnWidth, currentTop + childHeight);
            // A new row starts after every columnCount-th child index, counting GONE children,
            // matching the grouping in onMeasure.
            if ((i + 1) % columnCount == 0) {
                currentTop += currentRowHeight + verticalSpacing;
                currentLeft = getPaddingLeft();
                currentRowHeight = 0;
            } else {
                currentLeft += columnWidth + horizontalSpacing;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        int horizontalSpacing = getHorizontalSpacing();
        int verticalSpacing = getVerticalSpacing();
        int availableWidth = measuredWidth - getPaddingLeft() - getPaddingRight();
        int columnWidth = (availableWidth - ((columnCount - 1) * horizontalSpacing)) / columnCount;
        final int childCount = getChildCount();
        // Rounded up: 5 children in 2 columns make 3 rows, the last holding one.
        int rowCount = (int) Math.ceil((double) childCount / columnCount);
        int totalHeight = getPaddingTop() + getPaddingBottom();
        int childIndex = 0;
        for (int i = 0; i < rowCount; i++) {
            int rowHeight = 0;
            int j = 0;
            while (j < columnCount && childIndex < childCount) {
                final View child = getChildAt(childIndex++);
                j++;
                // j is advanced before the GONE check, so a gone child still uses up a column
                // slot.
                if (child.getVisibility() == GONE) continue;
                LayoutParams childLayoutParams = child.getLayoutParams();
                int childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(columnWidth, MeasureSpec.EXACTLY);
                int childHeightMeasureSpec = getChildMeasureSpec(heightMeasureSpec,
                        getPaddingTop() + getPaddingBottom(),
                        childLayoutParams.height);
                child.measure(childWidthMeasureSpec, childHeightMeasureSpec);
                rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            }
            totalHeight += rowHeight;
            // Spacing goes only between rows, never after the last one.
            if (i < rowCount - 1) {
                totalHeight += verticalSpacing;
            }
        }
        // Width takes the spec size whatever its mode. resolveSize lets an exact height spec
        // replace the summed height, or an at-most spec cap it.
        setMeasuredDimension(measuredWidth, resolveSize(totalHeight, heightMeasureSpec));
    }

    public void setColumnCount(int columnCount) {
        // Clamped to at least 1 so the column-width and row-count divisions never divide by zero.
        this.columnCount = Math.max(1, columnCount);
        requestLayout();
    }

    public void setHorizontalSpacing(int horizontalSpacing) {
        // A negative value brings back defaultSpacing at the next measure.
        this.horizontalSpacing = horizontalSpacing;
        requestLayout();
    }

    public void setVerticalSpacing(int verticalSpacing) {
        this.verticalSpacing = verticalSpacing;
        requestLayout();
    }
}
