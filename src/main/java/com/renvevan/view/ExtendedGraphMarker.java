/*
 * Chart marker for a price-history graph that shows the highlighted value and the date of the
 * matching history entry, followed by the UK timezone label. The background choice and positioning
 * match DateAndHourGraphMarker. No hour is shown, and no timezone preference is read, so the date
 * is never shifted.
 */
package com.renvevan.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;

import java.util.Date;
import java.util.List;

import app.core.PriceHistoryEntry;
import app.core.ViewUtils3;

public class ExtendedGraphMarker extends MarkerView {

    @Bind(R.id.text_content)
    TextView tvContent;
    @Bind(R.id.text_date)
    TextView tvDate;
    @Bind(R.id.marker_background_view)
    ViewGroup parentLayout;

    private MPPointF offset;
    private List<PriceHistoryEntry> dataPoints;

    /**
     * platform is compared case-insensitively with PS, XB, PC and STADIA. Other codes keep the
     * layout's background, and a null platform throws at the first comparison.
     */
    public ExtendedGraphMarker(Context context, int layoutResource, String platform, List<PriceHistoryEntry> dataPoints) {
        super(context, layoutResource);
        this.dataPoints = dataPoints;
        ButterKnife.bind(this, this);
        if (platform.equalsIgnoreCase("PS")) {
            if (ViewUtils3.isSharedMarket(FbApplication.getInstance().getCurrentScreenYear())) {
                parentLayout.setBackgroundResource(R.drawable.marker_23_shared_market_bg);
            } else {
                parentLayout.setBackgroundResource(R.drawable.marker_ps_bg);
            }
        } else if (platform.equalsIgnoreCase("XB")) {
            parentLayout.setBackgroundResource(R.drawable.marker_xbox_bg);
        } else if (platform.equalsIgnoreCase("PC")) {
            if (FbApplication.getDataController().isVersionSupported()) {
                parentLayout.setBackgroundResource(R.drawable.marker_23_pc_bg);
            } else {
                parentLayout.setBackgroundResource(R.drawable.marker_pc_bg);
            }
        } else if (platform.equalsIgnoreCase("STADIA")) {
            parentLayout.setBackgroundResource(R.drawable.marker_stadia_bg);
        }
    }

    @Override
    public MPPointF getOffset() {
        if (offset == null) {
            // Cached on first call: half the width left and the full height up, so a 200 by 80
            // marker sits at (-100, -80), centred above its point.
            offset = new MPPointF(-(getWidth() / 2), -getHeight());
        }
        return offset;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Zero decimals, with thousands separators.
        tvContent.setText(Utils.formatNumber(e.getY(), 0, true));

        // A null dataPoints or an index not below its size leaves tvDate with whatever text it had
        // before.
        Float x = e.getX();
        // The index is x truncated. The date text is cleared first, so an entry without a parsable
        // date shows none.
        if (dataPoints != null && dataPoints.size() > x.intValue()) {
            tvDate.setText("");
            try {
                String date = dataPoints.get(x.intValue()).getDate();
                if (date != null) {
                    Date d = ViewUtils3.parseDate("yyyy-MM-dd", date);
                    // The UK label is appended whatever the user's graph settings are, giving day,
                    // short month, a space and the label.
                    String nicerDate = ViewUtils3.formatDate("dd MMM", d) + " " + FbApplication.getDataController().getString(R.string.uk_timezone);
                    tvDate.setText(nicerDate);
                }
            } catch (Exception ignored) {
            }
        }
        // Called last so the marker is measured and laid out with the updated texts.
        super.refreshContent(e, highlight);
    }
}
