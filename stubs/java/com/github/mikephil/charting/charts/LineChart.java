// Stand-in for MPAndroidChart (not served by any registry here): the line chart view that the
// app's price, sales, squad and market graphs inflate from their layouts.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.renderer.LineChartRenderer;

public class LineChart extends Chart {

    private final LineChartRenderer renderer = new LineChartRenderer(mViewPortHandler);

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public LineChartRenderer getRenderer() {
        return renderer;
    }

    @Override
    protected void drawData(Canvas canvas) {
        renderer.drawData(canvas, mData, mLeftTransformer, mPhaseX);
    }
}
