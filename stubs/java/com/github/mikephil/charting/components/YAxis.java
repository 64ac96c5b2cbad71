// Stand-in for MPAndroidChart (not served by any registry here): a vertical axis, drawn on the
// left or the right of the data.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT, RIGHT
    }

    private final AxisDependency side;
    private boolean drawZeroLine;

    public YAxis(AxisDependency side) {
        this.side = side;
    }

    public AxisDependency getAxisDependency() {
        return side;
    }

    /** A line at value 0, drawn when 0 is inside the axis range. */
    public void setDrawZeroLine(boolean enabled) {
        drawZeroLine = enabled;
    }

    public boolean isDrawZeroLineEnabled() {
        return drawZeroLine;
    }

    /** This axis holds no limit lines (nothing in the app adds one), so none are left to remove. */
    public void removeAllLimitLines() {
    }

    /** With no limit lines on this axis, where they would be drawn changes nothing. */
    public void setDrawLimitLinesBehindData(boolean behind) {
    }
}
