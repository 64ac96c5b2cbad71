// Stand-in for MPAndroidChart (not served by any registry here): what axes, legend and
// description share: on/off, text colour and text size.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.utils.Utils;

public abstract class ComponentBase {

    private boolean enabled = true;
    private int textColor = Color.DKGRAY;
    private float textSizePx = Utils.dp(10f);

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public int getTextColor() {
        return textColor;
    }

    /** Size in dp. */
    public void setTextSize(float size) {
        textSizePx = Utils.dp(size);
    }

    /** Size in pixels. */
    public float getTextSize() {
        return textSizePx;
    }
}
