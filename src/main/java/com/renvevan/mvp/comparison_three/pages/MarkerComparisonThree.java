/*
 * Draws the popup shown over a highlighted point of a price-history chart. The constructor binds
 * its views, keeps the entry list and tints the background and labels by platform code. For each
 * highlight, refreshContent shows the point's y value and, using the x value as an index into the
 * list, the matching date. getOffset places the popup relative to the point.
 */
package com.renvevan.mvp.comparison_three.pages;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.R;
import com.renvevan.utils.Utils;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import java.util.Date;
import java.util.List;

import app.core.FormatUtils;
import app.core.PriceHistoryEntry;

public class MarkerComparisonThree extends MarkerView {

    @Bind(R.id.text_index)
    TextView textIndex;

    @Bind(R.id.text_date)
    TextView textDate;

    @Bind(R.id.marker_background_view)
    ViewGroup layoutBackground;

    /**
     * Looked up by the truncated x of a highlighted entry; when null, no date is shown.
     */
    private List<PriceHistoryEntry> entries;

    private MPPointF offset;

    public MarkerComparisonThree(Context context, List<PriceHistoryEntry> entries, int layoutResource, String platform) {
        super(context, layoutResource);
        ButterKnife.bind(this, this);
        this.entries = entries;

        // The code is compared, ignoring case, against four values; any other value keeps the
        // layout's own background and text colors.
        if (platform.equalsIgnoreCase("PS")) {
            layoutBackground.setBackgroundResource(R.drawable.marker_comparison_three_ps);
            textIndex.setTextColor(getResources().getColor(R.color.color_ps));
            textDate.setTextColor(getResources().getColor(R.color.color_ps));
        } else if (platform.equalsIgnoreCase("XB")) {
            layoutBackground.setBackgroundResource(R.drawable.marker_comparison_three_xb);
            textIndex.setTextColor(getResources().getColor(R.color.color_xbox));
            textDate.setTextColor(getResources().getColor(R.color.color_xbox));
        } else if (platform.equalsIgnoreCase("PC")) {
            layoutBackground.setBackgroundResource(R.drawable.marker_comparison_three_pc);
            textIndex.setTextColor(getResources().getColor(R.color.color_pc));
            textDate.setTextColor(getResources().getColor(R.color.color_pc));
        } else if (platform.equalsIgnoreCase("STADIA")) {
            layoutBackground.setBackgroundResource(R.drawable.marker_comparison_three_stadia);
            textIndex.setTextColor(getResources().getColor(R.color.stadia));
            textDate.setTextColor(getResources().getColor(R.color.stadia));
        }
    }

    @Override
    public MPPointF getOffset() {
        // The offset is computed once, on the first call, from the size at that moment, and
        // centers the popup horizontally above the point. For example, width 120 and height 60
        // give (-60, -60). Later size changes are not reflected.
        if (offset == null) {
            offset = new MPPointF(-(getWidth() / 2), -getHeight());
        }
        return offset;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        textIndex.setText(FormatUtils.formatCompactFloat(e.getY()));
        Date date = null;
        Float index = e.getX();
        // x is truncated toward zero, so 3.7 reads entry 3. The size check skips points past the
        // list's end, and entries with no date are skipped too.
        if (entries != null && entries.size() > index.intValue() && entries.get(index.intValue()).getDate()!=null) {
            // Parse failures are ignored. With no parsed date, textDate is cleared.
            try {
                 date = Utils.parseDate("yyyy-MM-dd", entries.get(index.intValue()).getDate());
            } catch (Exception ex) {
            }
        }
        if (date != null) {
            String dateLabel = Utils.formatDate("dd`MMM", date);
            textDate.setText(dateLabel);
        } else {
            // Clearing the label stops a date from the previous highlight staying on screen.
            textDate.setText("");
        }
        super.refreshContent(e, highlight);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent me) {
        DetectTouchUtils.viewOnTouch("com.github.mikephil.charting", this, me);
        return super.dispatchTouchEvent(me);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Always false, so the view is always measured normally.
        boolean isValidate = false;
        if (isValidate) {
            setMeasuredDimension(0, 0);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
