// Stand-in for MPAndroidChart (not served by any registry here): an axis' range, where its labels
// go and how they read.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public abstract class AxisBase extends ComponentBase {

    private IAxisValueFormatter valueFormatter;
    private int labelCount = 6;
    private boolean forceLabels;
    private float granularity;
    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;
    private boolean drawLabels = true;
    private int axisLineColor = Color.GRAY;
    private int gridColor = Color.LTGRAY;
    private Float customMin;
    private Float customMax;
    private float axisMinimum;
    private float axisMaximum;
    private int decimals;
    private float[] labelValues = new float[0];

    public void setValueFormatter(IAxisValueFormatter formatter) {
        valueFormatter = formatter;
    }

    /** force puts exactly count labels at even steps from the minimum to the maximum. */
    public void setLabelCount(int count, boolean force) {
        // The library keeps the label count between 2 and 25, while this stub only raises it to at
        // least 1, so a single label or more than 25 labels get through.
        labelCount = Math.max(1, count);
        forceLabels = force;
    }

    /** Smallest step between two labels. */
    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public void setDrawLabels(boolean enabled) {
        drawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    public void setAxisLineColor(int color) {
        axisLineColor = color;
    }

    public int getAxisLineColor() {
        return axisLineColor;
    }

    public int getGridColor() {
        return gridColor;
    }

    /** Fixes the low end of the axis instead of taking it from the data. */
    public void setAxisMinimum(float min) {
        customMin = min;
    }

    public void setAxisMaximum(float max) {
        customMax = max;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }

    public float[] getLabelValues() {
        return labelValues;
    }

    /** Takes the data's range, keeps any fixed end, and works out the label values. */
    public void calculate(float dataMin, float dataMax) {
        float min = customMin != null ? customMin : dataMin;
        float max = customMax != null ? customMax : dataMax;
        // Equal or inverted ends are widened here by a tenth of |min|, or by 1 when min is 0,
        // whereas the library widens an empty range by 1 on each side and its y axes also add 10%
        // space at top and bottom, which this stub never adds.
        if (max <= min) {
            float pad = min == 0f ? 1f : Math.abs(min) * 0.1f;
            min -= pad;
            max += pad;
        }
        axisMinimum = min;
        axisMaximum = max;
        double range = max - min;
        List<Float> values = new ArrayList<>();
        double step;
        if (forceLabels) {
            step = labelCount > 1 ? range / (labelCount - 1) : range;
            for (int i = 0; i < labelCount; i++) {
                values.add((float) (min + i * step));
            }
        } else {
            // The round step (1, 2 or 5 times a power of ten) nearest to range / (labelCount - 1).
            double raw = range / Math.max(1, labelCount - 1);
            double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
            double norm = raw / magnitude;
            step = (norm < 1.5 ? 1 : norm < 3 ? 2 : norm < 7 ? 5 : 10) * magnitude;
            if (step < granularity) {
                step = granularity;
            }
            for (double v = Math.ceil(min / step) * step; v <= max + step * 1e-6; v += step) {
                values.add((float) v);
            }
        }
        decimals = step > 0 && step < 1 ? (int) Math.ceil(-Math.log10(step)) : 0;
        labelValues = new float[values.size()];
        for (int i = 0; i < labelValues.length; i++) {
            labelValues[i] = values.get(i);
        }
    }

    public String getFormattedLabel(float value) {
        if (valueFormatter != null) {
            return valueFormatter.getFormattedValue(value, this);
        }
        return Utils.formatNumber(value, decimals, true);
    }
}
