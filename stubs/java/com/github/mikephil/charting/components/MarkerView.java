// Stand-in for MPAndroidChart (not served by any registry here): a view inflated from a layout,
// drawn by the chart beside the entry the user touched. Subclasses fill it in refreshContent.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public class MarkerView extends RelativeLayout {

    public MarkerView(Context context, int layoutResource) {
        super(context);
        if (layoutResource != 0) {
            LayoutInflater.from(context).inflate(layoutResource, this, true);
        }
    }

    /** Where the marker's top left corner sits against the point: by default centred above it. */
    public MPPointF getOffset() {
        return new MPPointF(-getWidth() / 2f, -getHeight());
    }

    /** Subclasses set their texts first, then call this to measure and lay the marker out. */
    public void refreshContent(Entry e, Highlight highlight) {
        int spec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        measure(spec, spec);
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }
}
