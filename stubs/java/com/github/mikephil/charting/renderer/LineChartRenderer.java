// Stand-in for MPAndroidChart (not served by any registry here): draws each data set of a line
// chart (fill, line, circles and value texts) straight onto the view's canvas.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

public class LineChartRenderer {

    private final ViewPortHandler viewPortHandler;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path line = new Path();
    private final Path fill = new Path();

    public LineChartRenderer(ViewPortHandler viewPortHandler) {
        this.viewPortHandler = viewPortHandler;
    }

    /** Nothing is cached between draws: this drops the reused paths' contents. */
    public void releaseBitmap() {
        line.reset();
        fill.reset();
    }

    /** phaseX (0..1) is the share of each set's entries drawn, for the chart's animation. */
    public void drawData(Canvas c, LineData data, Transformer trans, float phaseX) {
        List<ILineDataSet> sets = data.getDataSets();
        for (int s = 0; s < sets.size(); s++) {
            ILineDataSet set = sets.get(s);
            List<Entry> entries = set.getEntries();
            int n = (int) Math.ceil(entries.size() * phaseX);
            if (n == 0) {
                continue;
            }
            float[] xs = new float[n];
            float[] ys = new float[n];
            for (int i = 0; i < n; i++) {
                xs[i] = trans.getPixelX(entries.get(i).getX());
                ys[i] = trans.getPixelY(entries.get(i).getY());
            }
            buildLine(set.getMode(), xs, ys);
            if (set.isDrawFilledEnabled() && n > 1) {
                drawFill(c, set, xs[0], xs[n - 1]);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(Utils.dp(set.getLineWidth()));
            paint.setColor(set.getColor());
            c.drawPath(line, paint);
            // A set with one visible point gets its circle even when circles are off, so the point
            // still shows, whereas the library draws circles only when they are enabled.
            if (set.isDrawCirclesEnabled() || n == 1) {
                drawCircles(c, set, xs, ys);
            }
            // The library skips value texts once the chart shows more entries than its visible
            // limit, 100 by default, while this stub draws them at any entry count.
            if (set.isDrawValuesEnabled()) {
                drawValues(c, set, s, entries, xs, ys);
            }
        }
    }

    private void buildLine(LineDataSet.Mode mode, float[] xs, float[] ys) {
        line.reset();
        line.moveTo(xs[0], ys[0]);
        for (int i = 1; i < xs.length; i++) {
            if (mode == LineDataSet.Mode.STEPPED) {
                line.lineTo(xs[i], ys[i - 1]);
                line.lineTo(xs[i], ys[i]);
            } else if (mode == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                float mid = (xs[i - 1] + xs[i]) / 2f;
                line.cubicTo(mid, ys[i - 1], mid, ys[i], xs[i], ys[i]);
            } else if (mode == LineDataSet.Mode.CUBIC_BEZIER) {
                // Tangents from the neighbouring points, a fifth of their distance long.
                int prev = Math.max(0, i - 2);
                int next = Math.min(xs.length - 1, i + 1);
                line.cubicTo(xs[i - 1] + (xs[i] - xs[prev]) * 0.2f, ys[i - 1] + (ys[i] - ys[prev]) * 0.2f,
                        xs[i] - (xs[next] - xs[i - 1]) * 0.2f, ys[i] - (ys[next] - ys[i - 1]) * 0.2f, xs[i], ys[i]);
            } else {
                line.lineTo(xs[i], ys[i]);
            }
        }
    }

    private void drawFill(Canvas c, ILineDataSet set, float firstX, float lastX) {
        float bottom = viewPortHandler.contentBottom();
        fill.set(line);
        fill.lineTo(lastX, bottom);
        fill.lineTo(firstX, bottom);
        fill.close();
        c.save();
        c.clipPath(fill);
        Drawable drawable = set.getFillDrawable();
        if (drawable != null) {
            drawable.setBounds((int) firstX, (int) viewPortHandler.contentTop(), (int) Math.ceil(lastX), (int) bottom);
            drawable.draw(c);
        } else {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getFillColor());
            paint.setAlpha(85);
            c.drawRect(firstX, viewPortHandler.contentTop(), lastX, bottom, paint);
        }
        c.restore();
    }

    private void drawCircles(Canvas c, ILineDataSet set, float[] xs, float[] ys) {
        paint.setStyle(Paint.Style.FILL);
        float radius = Utils.dp(set.getCircleRadius());
        float hole = Utils.dp(set.getCircleHoleRadius());
        for (int i = 0; i < xs.length; i++) {
            paint.setColor(set.getCircleColor());
            c.drawCircle(xs[i], ys[i], radius, paint);
            if (hole > 0 && hole < radius) {
                paint.setColor(set.getCircleHoleColor());
                c.drawCircle(xs[i], ys[i], hole, paint);
            }
        }
    }

    private void drawValues(Canvas c, ILineDataSet set, int setIndex, List<Entry> entries, float[] xs, float[] ys) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(set.getValueTextColor());
        paint.setTextSize(Utils.dp(set.getValueTextSize()));
        paint.setTextAlign(Paint.Align.CENTER);
        IValueFormatter formatter = set.getValueFormatter();
        float lift = Utils.dp(set.isDrawCirclesEnabled() ? set.getCircleRadius() + 3f : 4f);
        for (int i = 0; i < xs.length; i++) {
            Entry e = entries.get(i);
            // Without a formatter, the library uses one number of decimals, taken from the data's
            // range, for every value, while this stub gives each value 0 decimals if it is whole
            // and 1 otherwise.
            String text = formatter != null ? formatter.getFormattedValue(e.getY(), e, setIndex, viewPortHandler)
                    : Utils.formatNumber(e.getY(), e.getY() == Math.round(e.getY()) ? 0 : 1, true);
            if (text != null && !text.isEmpty()) {
                c.drawText(text, xs[i], ys[i] - lift, paint);
            }
        }
        paint.setTextAlign(Paint.Align.LEFT);
    }
}
