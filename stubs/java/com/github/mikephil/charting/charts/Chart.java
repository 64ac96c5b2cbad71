// Stand-in for MPAndroidChart (not served by any registry here): a chart view with an x axis, two
// y axes, a legend, a touch marker and a no-data text. Subclasses draw the data sets. It neither
// zooms nor pans; offsets are in pixels, text and line sizes in dp.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * A plain View holding only LineData here; the library's Chart is a ViewGroup typed by its chart
 * data.
 */
public abstract class Chart extends View {

    /** The paint of the no-data text. */
    public static final int PAINT_INFO = 7;

    protected LineData mData;
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected final Transformer mLeftTransformer = new Transformer(mViewPortHandler);
    protected final Transformer mRightTransformer = new Transformer(mViewPortHandler);
    protected float mPhaseX = 1f;
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private XAxisRenderer xAxisRenderer = new XAxisRenderer(mViewPortHandler, xAxis, mLeftTransformer);
    private final Legend legend = new Legend();
    /**
     * Kept but never drawn here, while the library draws the description text in a corner of the
     * chart.
     */
    private Description description = new Description();
    private MarkerView marker;
    private Highlight highlight;
    private String noDataText = "No chart data available.";
    private final Paint infoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean drawGridBackground;
    private boolean drawBorders;
    private boolean dragEnabled = true;
    private float minOffset = Utils.dp(10f);
    private final float[] extraOffsets = new float[4];
    private float[] fixedOffsets;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        infoPaint.setColor(Color.GRAY);
        infoPaint.setTextAlign(Paint.Align.CENTER);
        infoPaint.setTextSize(Utils.dp(12f));
    }

    public void setData(LineData data) {
        mData = data;
        highlight = null;
        notifyDataSetChanged();
        invalidate();
    }

    public LineData getData() {
        return mData;
    }

    public void notifyDataSetChanged() {
        if (mData != null) {
            mData.calcMinMax();
        }
    }

    /** Drops the data and the highlight; the no-data text shows until new data is set. */
    public void clear() {
        mData = null;
        highlight = null;
        invalidate();
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    /** null means no description. */
    public void setDescription(Description description) {
        if (description == null) {
            description = new Description();
            description.setEnabled(false);
        }
        this.description = description;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public void setNoDataText(String text) {
        noDataText = text;
        invalidate();
    }

    /**
     * Only the info paint is handed out here; the library also returns the description paint for
     * PAINT_DESCRIPTION.
     */
    public Paint getPaint(int which) {
        return which == PAINT_INFO ? infoPaint : null;
    }

    public void setXAxisRenderer(XAxisRenderer renderer) {
        xAxisRenderer = renderer;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public Transformer getTransformer(YAxis.AxisDependency which) {
        return which == YAxis.AxisDependency.RIGHT ? mRightTransformer : mLeftTransformer;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    /** With dragging on, moving a finger moves the highlight and keeps the touch from the parent. */
    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    /** This chart never zooms, so there is nothing to switch. */
    public void setScaleEnabled(boolean enabled) {
    }

    /** The y range always fits all entries here (nothing is ever zoomed out of view). */
    public void setAutoScaleMinMaxEnabled(boolean enabled) {
    }

    /** Pixels added to the room that axis labels and the legend take. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        // Stored as pixels, while the library converts these offsets from dp.
        extraOffsets[0] = left;
        extraOffsets[1] = top;
        extraOffsets[2] = right;
        extraOffsets[3] = bottom;
        invalidate();
    }

    /** Fixes the pixels around the data area instead of working them out. */
    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        fixedOffsets = new float[]{left, top, right, bottom};
        invalidate();
    }

    public void resetViewPortOffsets() {
        fixedOffsets = null;
        invalidate();
    }

    /** Pixels kept free on each side at least. */
    public void setMinOffset(float offset) {
        // Taken as pixels here, with 10 dp by default; the library reads it in dp and starts at
        // 15.
        minOffset = offset;
    }

    /** Draws the entries from left to right over the given time. */
    public void animateX(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            mPhaseX = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    /** Draws the data sets into the content rectangle. */
    protected abstract void drawData(Canvas canvas);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Data with no entries also shows the no-data text here; the library shows it only for
        // null data and otherwise draws an empty chart.
        if (mData == null || mData.getEntryCount() == 0) {
            if (noDataText != null && !noDataText.isEmpty()) {
                canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, infoPaint);
            }
            return;
        }
        prepareGeometry();

        RectF content = mViewPortHandler.getContentRect();
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFFF0F0F0);
            canvas.drawRect(content, paint);
        }
        xAxisRenderer.renderLines(canvas);
        drawYAxis(canvas, axisLeft, mLeftTransformer);
        drawYAxis(canvas, axisRight, mRightTransformer);
        drawData(canvas);
        xAxisRenderer.renderAxisLabels(canvas);
        if (drawBorders) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(Utils.dp(1f));
            paint.setColor(Color.BLACK);
            canvas.drawRect(content, paint);
        }
        drawLegend(canvas);
        drawMarker(canvas);
    }

    /**
     * Axis ranges and labels, the content rectangle and the value-to-pixel mapping for the current
     * data and size.
     */
    private void prepareGeometry() {
        xAxis.calculate(mData.getXMin(), mData.getXMax());
        // 5 % of room above and below the data, unless the code fixed an axis' ends.
        float pad = (mData.getYMax() - mData.getYMin()) * 0.05f;
        // Both axes get the same range from all entries here, while the library ranges each axis
        // over the sets that depend on it and pads by its space settings, 10 % by default.
        axisLeft.calculate(mData.getYMin() - pad, mData.getYMax() + pad);
        axisRight.calculate(mData.getYMin() - pad, mData.getYMax() + pad);
        calculateOffsets();
        mLeftTransformer.prepare(xAxis.getAxisMinimum(), xAxis.getAxisMaximum(), axisLeft.getAxisMinimum(), axisLeft.getAxisMaximum());
        mRightTransformer.prepare(xAxis.getAxisMinimum(), xAxis.getAxisMaximum(), axisRight.getAxisMinimum(), axisRight.getAxisMaximum());
    }

    private boolean hasLegend() {
        if (legend.isEnabled()) {
            for (ILineDataSet set : mData.getDataSets()) {
                if (set.getLabel() != null && !set.getLabel().isEmpty()) {
                    return true;
                }
            }
        }
        return false;
    }

    private float labelWidth(YAxis axis) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) {
            return 0f;
        }
        paint.setTextSize(axis.getTextSize());
        float width = 0f;
        for (float v : axis.getLabelValues()) {
            width = Math.max(width, paint.measureText(axis.getFormattedLabel(v)));
        }
        return width + Utils.dp(5f);
    }

    private void calculateOffsets() {
        float[] o = fixedOffsets;
        if (o == null) {
            o = new float[]{minOffset + labelWidth(axisLeft), minOffset, minOffset + labelWidth(axisRight), minOffset};
            if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) {
                paint.setTextSize(xAxis.getTextSize());
                o[xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? 3 : 1] += paint.getFontSpacing() + Utils.dp(4f);
            }
            if (hasLegend()) {
                paint.setTextSize(legend.getTextSize());
                o[3] += paint.getFontSpacing() + Utils.dp(4f);
            }
            for (int i = 0; i < 4; i++) {
                o[i] += extraOffsets[i];
            }
        }
        mViewPortHandler.setChartDimens(getWidth(), getHeight(), o[0], o[1], o[2], o[3]);
    }

    private void drawYAxis(Canvas canvas, YAxis axis, Transformer trans) {
        if (!axis.isEnabled()) {
            return;
        }
        RectF content = mViewPortHandler.getContentRect();
        boolean left = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
        paint.setStyle(Paint.Style.STROKE);
        if (axis.isDrawGridLinesEnabled()) {
            paint.setColor(axis.getGridColor());
            paint.setStrokeWidth(1f);
            for (float v : axis.getLabelValues()) {
                canvas.drawLine(content.left, trans.getPixelY(v), content.right, trans.getPixelY(v), paint);
            }
        }
        if (axis.isDrawZeroLineEnabled() && axis.getAxisMinimum() < 0 && axis.getAxisMaximum() > 0) {
            paint.setColor(Color.GRAY);
            paint.setStrokeWidth(Utils.dp(1f));
            canvas.drawLine(content.left, trans.getPixelY(0f), content.right, trans.getPixelY(0f), paint);
        }
        if (axis.isDrawAxisLineEnabled()) {
            paint.setColor(axis.getAxisLineColor());
            paint.setStrokeWidth(Utils.dp(1f));
            float x = left ? content.left : content.right;
            canvas.drawLine(x, content.top, x, content.bottom, paint);
        }
        if (axis.isDrawLabelsEnabled()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(axis.getTextColor());
            paint.setTextSize(axis.getTextSize());
            MPPointF anchor = new MPPointF(left ? 1f : 0f, 0.5f);
            float x = left ? content.left - Utils.dp(5f) : content.right + Utils.dp(5f);
            for (float v : axis.getLabelValues()) {
                Utils.drawXAxisValue(canvas, axis.getFormattedLabel(v), x, trans.getPixelY(v), paint, anchor, 0f);
            }
        }
    }

    private void drawLegend(Canvas canvas) {
        if (!hasLegend()) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(legend.getTextSize());
        float size = paint.getTextSize();
        float x = Utils.dp(5f);
        float y = getHeight() - Utils.dp(4f) - size;
        for (ILineDataSet set : mData.getDataSets()) {
            if (set.getLabel() == null || set.getLabel().isEmpty()) {
                continue;
            }
            paint.setColor(set.getColor());
            canvas.drawRect(x, y, x + size, y + size, paint);
            x += size + Utils.dp(4f);
            paint.setColor(legend.getTextColor());
            Utils.drawXAxisValue(canvas, set.getLabel(), x, y + size / 2f, paint, new MPPointF(0f, 0.5f), 0f);
            x += paint.measureText(set.getLabel()) + Utils.dp(10f);
        }
    }

    private Entry highlightedEntry() {
        if (highlight == null || highlight.getDataSetIndex() >= mData.getDataSets().size()) {
            return null;
        }
        for (Entry e : mData.getDataSets().get(highlight.getDataSetIndex()).getEntries()) {
            if (e.getX() == highlight.getX() && e.getY() == highlight.getY()) {
                return e;
            }
        }
        return null;
    }

    private void drawMarker(Canvas canvas) {
        Entry e = highlightedEntry();
        if (e == null) {
            return;
        }
        float px = mLeftTransformer.getPixelX(e.getX());
        float py = mLeftTransformer.getPixelY(e.getY());
        RectF content = mViewPortHandler.getContentRect();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(Utils.dp(1f));
        paint.setColor(mData.getDataSets().get(highlight.getDataSetIndex()).getColor());
        paint.setAlpha(160);
        // Only a vertical line in the set's colour is drawn here; the library draws vertical and
        // horizontal lines in the set's highlight colour.
        canvas.drawLine(px, content.top, px, content.bottom, paint);
        if (marker == null) {
            return;
        }
        marker.refreshContent(e, highlight);
        MPPointF offset = marker.getOffset();
        float x = Math.max(0f, Math.min(getWidth() - marker.getWidth(), px + offset.x));
        float y = Math.max(0f, Math.min(getHeight() - marker.getHeight(), py + offset.y));
        canvas.save();
        canvas.translate(x, y);
        marker.draw(canvas);
        canvas.restore();
    }

    /** The entry nearest to the touch along x (then y) over all data sets. */
    private Highlight findHighlight(float touchX, float touchY) {
        Highlight best = null;
        float bestDx = Float.MAX_VALUE;
        float bestDy = Float.MAX_VALUE;
        for (int s = 0; s < mData.getDataSets().size(); s++) {
            for (Entry e : mData.getDataSets().get(s).getEntries()) {
                float dx = Math.abs(mLeftTransformer.getPixelX(e.getX()) - touchX);
                float dy = Math.abs(mLeftTransformer.getPixelY(e.getY()) - touchY);
                if (dx < bestDx || (dx == bestDx && dy < bestDy)) {
                    best = new Highlight(e.getX(), e.getY(), s);
                    bestDx = dx;
                    bestDy = dy;
                }
            }
        }
        return best;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData == null || mData.getEntryCount() == 0) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || (action == MotionEvent.ACTION_MOVE && dragEnabled)) {
            if (dragEnabled && getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            // The touch may come before the first draw, or after a new size or data.
            prepareGeometry();
            // Each touch highlights the nearest entry here; in the library, tapping the
            // highlighted entry again clears it.
            highlight = findHighlight(event.getX(), event.getY());
            invalidate();
        }
        return true;
    }
}
