// Stand-in for MPAndroidChart (not served by any registry here): the chart's size and the
// rectangle that its data is drawn in.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {

    private final RectF content = new RectF();
    private float chartWidth;
    private float chartHeight;

    public void setChartDimens(float width, float height, float offsetLeft, float offsetTop, float offsetRight, float offsetBottom) {
        chartWidth = width;
        chartHeight = height;
        // Keeps the content at least one pixel wide and tall; MPAndroidChart's restrainViewPort
        // sets it with no such floor.
        content.set(offsetLeft, offsetTop, Math.max(offsetLeft + 1, width - offsetRight), Math.max(offsetTop + 1, height - offsetBottom));
    }

    public RectF getContentRect() {
        return content;
    }

    public float contentLeft() {
        return content.left;
    }

    public float contentTop() {
        return content.top;
    }

    public float contentRight() {
        return content.right;
    }

    public float contentBottom() {
        return content.bottom;
    }

    public float getChartWidth() {
        return chartWidth;
    }

    public float getChartHeight() {
        return chartHeight;
    }
}
