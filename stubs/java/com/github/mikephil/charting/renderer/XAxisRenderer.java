// Stand-in for MPAndroidChart (not served by any registry here): draws the horizontal axis, its
// grid lines and its labels. The app overrides drawLabel for two-line labels.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class XAxisRenderer {

    protected final ViewPortHandler mViewPortHandler;
    protected final XAxis mXAxis;
    protected final Transformer mTrans;
    protected final Paint mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();

    public XAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        mViewPortHandler = viewPortHandler;
        mXAxis = xAxis;
        mTrans = trans;
    }

    /** Grid lines and the axis line. */
    public void renderLines(Canvas c) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        float top = mViewPortHandler.contentTop();
        float bottom = mViewPortHandler.contentBottom();
        if (mXAxis.isDrawGridLinesEnabled()) {
            linePaint.setColor(mXAxis.getGridColor());
            // Fixed widths here; MPAndroidChart reads the grid and axis line widths from the axis.
            linePaint.setStrokeWidth(1f);
            for (float v : mXAxis.getLabelValues()) {
                float x = mTrans.getPixelX(v);
                c.drawLine(x, top, x, bottom, linePaint);
            }
        }
        if (mXAxis.isDrawAxisLineEnabled()) {
            linePaint.setColor(mXAxis.getAxisLineColor());
            linePaint.setStrokeWidth(Utils.dp(1f));
            float y = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? bottom : top;
            c.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, linePaint);
        }
    }

    public void renderAxisLabels(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawLabelsEnabled()) {
            return;
        }
        mAxisLabelPaint.setColor(mXAxis.getTextColor());
        mAxisLabelPaint.setTextSize(mXAxis.getTextSize());
        boolean bottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float y = bottom ? mViewPortHandler.contentBottom() + Utils.dp(4f) : mViewPortHandler.contentTop() - Utils.dp(4f);
        MPPointF anchor = new MPPointF(0.5f, bottom ? 0f : 1f);
        float width = mViewPortHandler.getChartWidth();
        for (float v : mXAxis.getLabelValues()) {
            String label = mXAxis.getFormattedLabel(v);
            if (label == null || label.isEmpty()) {
                continue;
            }
            // Keeps the first and last labels inside the view.
            float half = mAxisLabelPaint.measureText(label.split("\n")[0]) / 2f;
            // Clamps every label; MPAndroidChart shifts only the first and last, and only when
            // first-last clipping avoidance is on.
            float x = Math.max(half, Math.min(width - half, mTrans.getPixelX(v)));
            drawLabel(c, label, x, y, anchor, 0f);
        }
    }

    protected void drawLabel(Canvas c, String formattedLabel, float x, float y, MPPointF anchor, float angleDegrees) {
        float lineHeight = mAxisLabelPaint.getFontSpacing();
        // Draws one line per break; MPAndroidChart's drawLabel passes the whole string to
        // drawXAxisValue once.
        String[] lines = formattedLabel.split("\n");
        for (int i = 0; i < lines.length; i++) {
            Utils.drawXAxisValue(c, lines[i], x, y + i * lineHeight, mAxisLabelPaint, anchor, angleDegrees);
        }
    }
}
