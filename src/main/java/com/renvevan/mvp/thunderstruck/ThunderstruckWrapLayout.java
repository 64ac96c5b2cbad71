/*
 * Lays out visible children as a left-to-right flow that wraps to a new row when the next child
 * would not fit. onMeasure and onLayout use the same rule, so the rows that are measured are the
 * rows that are placed. Rows are separated, and children within a row are spaced, by a fixed 8dp
 * gap. Rows can be centered horizontally, depending on the gravity attribute read at construction.
 */
package com.renvevan.mvp.thunderstruck;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.core.ViewUtils3;

/**
 * A simple wrapping flow layout: lays children out left-to-right and starts a new row when the next child
 * would exceed the available width, keeping natural order.
 * Centers each row when the view's horizontal gravity is center_horizontal.
 */
public class ThunderstruckWrapLayout extends ViewGroup {

    /**
     * Gap in pixels, used both between children in a row and between rows.
     */
    private final int spacing = ViewUtils3.dpToPx(8);
    private final boolean centered;

    public ThunderstruckWrapLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.gravity});
        // Only the horizontal bits of the gravity attribute are kept, so a plain "center" gravity
        // also enables row centering; without the attribute, rows start at the left padding.
        centered = (a.getInt(0, Gravity.START) & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.CENTER_HORIZONTAL;
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        // With no width limit, every child fits on one row.
        int maxWidth = mode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int totalHeight = 0;
        int maxLineWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // The padding is added back because measureChild subtracts it again. Each child is
            // therefore capped at the inner width, or left unconstrained when there is no limit.
            int childWidthSpec = MeasureSpec.makeMeasureSpec(
                    maxWidth == Integer.MAX_VALUE ? 0 : maxWidth + getPaddingLeft() + getPaddingRight(),
                    maxWidth == Integer.MAX_VALUE ? MeasureSpec.UNSPECIFIED : MeasureSpec.AT_MOST);
            measureChild(child, childWidthSpec, heightMeasureSpec);
            int childWidth = child.getMeasuredWidth();
            // lineWidth already ends with a trailing spacing here. This test equals "row + spacing
            // + child > maxWidth", which matches the break test in onLayout. The first child of a
            // row is always accepted, even when it is wider than maxWidth.
            if (lineWidth > 0 && lineWidth + childWidth > maxWidth) {
                totalHeight += lineHeight + spacing;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += childWidth;
            // Recorded before the spacing is added, so the widest row excludes the trailing gap.
            maxLineWidth = Math.max(maxLineWidth, lineWidth);
            lineWidth += spacing;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        totalHeight += lineHeight;
        // With AT_MOST, the view shrinks to its widest row rather than taking the full offered
        // width.
        int measuredWidth = mode == MeasureSpec.EXACTLY ? MeasureSpec.getSize(widthMeasureSpec)
                : maxLineWidth + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(measuredWidth, resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left - getPaddingLeft() - getPaddingRight();
        int y = getPaddingTop();
        int i = 0;
        while (i < getChildCount()) {
            int lineStart = i;
            int lineWidth = 0;
            int lineHeight = 0;
            for (i = lineStart; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child.getVisibility() == GONE) {
                    continue;
                }
                int childWidth = child.getMeasuredWidth();
                // Example: width 200, children 90, 90 and 30 with an 8px gap. The first row holds
                // 90+8+90=188, then 188+8+30=226 exceeds 200, so 30 starts the next row.
                if (lineWidth > 0 && lineWidth + spacing + childWidth > width) {
                    break;
                }
                // The gap is only counted between children, so lineWidth is the row's exact span
                // used for centering.
                lineWidth += (lineWidth > 0 ? spacing : 0) + childWidth;
                lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
            }
            // Continuing the example, the 188-wide row starts at (200-188)/2=6. A row wider than
            // the view is clamped to an offset of 0.
            int x = getPaddingLeft() + (centered ? Math.max(width - lineWidth, 0) / 2 : 0);
            // i is the first child of the next row, or the child count, so this places exactly the
            // children the scan accepted.
            for (int j = lineStart; j < i; j++) {
                View child = getChildAt(j);
                if (child.getVisibility() == GONE) {
                    continue;
                }
                child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
                x += child.getMeasuredWidth() + spacing;
            }
            y += lineHeight + spacing;
        }
    }
}
