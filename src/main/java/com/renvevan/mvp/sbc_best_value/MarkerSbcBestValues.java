/*
 * Chart marker that shows the highlighted entry's y value as a grouped whole number. A flag given
 * at construction picks, once, the positive or negative background and text color.
 */
package com.renvevan.mvp.sbc_best_value;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import java.util.Locale;

public class MarkerSbcBestValues extends MarkerView {

    @Bind(R.id.marker_background_view)
    ViewGroup layoutBackground;
    @Bind(R.id.text_index)
    TextView textIndex;

    public MarkerSbcBestValues(Context context, boolean isPositive, int layoutResource) {
        super(context, layoutResource);
        // MarkerView inflates layoutResource into this view in its constructor, so the view binds
        // to itself; this must happen before the color setup uses the fields.
        ButterKnife.bind(this, this);
        if (isPositive) {
            layoutBackground.setBackgroundResource(R.drawable.marker_positive);
            textIndex.setTextColor(getResources().getColor(R.color.graph_positive));
        } else {
            layoutBackground.setBackgroundResource(R.drawable.marker_negative);
            textIndex.setTextColor(getResources().getColor(R.color.graph_negative));
        }
    }

    @Override
    public void refreshContent(Entry entry, Highlight highlight) {
        // Rounds y and adds US thousands separators, so 12345.6 shows as 12,346; the text is set
        // before super so the marker is measured with the new content.
        textIndex.setText(String.format(Locale.US, "%,d", Math.round(entry.getY())));
        super.refreshContent(entry, highlight);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Each touch is handed to DetectTouchUtils under the chart library's package name, then
        // dispatched as usual.
        DetectTouchUtils.viewOnTouch("com.github.mikephil.charting",this,event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (1 == 0) {
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
