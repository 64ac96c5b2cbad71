/*
 * Chart marker that shows the price and time of the highlighted point, read from a list of pairs
 * indexed by the entry's x value. The constructor binds the views, then tints the text and
 * background for the given platform. Each refresh formats the pair at the truncated x, and only
 * then lets the base class lay the marker out. The offset that centres the marker above the point
 * is computed on first request and reused.
 */
package com.renvevan.mvp.player.market_sales;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.core.ViewUtils3;

public class MarketSalesMarker extends MarkerView {
    @Bind(R.id.text_index)
    TextView textIndex;
    @Bind(R.id.text_date)
    TextView textDate;
    @Bind(R.id.marker_background_view)
    ViewGroup layoutBackground;

    /**
     * Each inner list is expected to hold exactly [time in epoch milliseconds, price]; its
     * position in the outer list matches the entry x.
     */
    private List<List<Long>> salesData;
    private MPPointF offset;

    public MarketSalesMarker(Context context, List<List<Long>> data, int layoutResource, String platform) {
        super(context, layoutResource);
        // The views must be bound before the platform styling below touches them.
        ButterKnife.bind(this, this);

        salesData = data;

        // Matching ignores case, so "ps" also matches; any other platform keeps the layout's own
        // colours, and a null platform throws here.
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

    private String getDateLabel(int index) {
        // A missing, null or wrongly sized pair gives an empty label; for example, index 5 with
        // only 5 pairs.
        if (salesData != null && salesData.size() > index && salesData.get(index) != null && salesData.get(index).size() == 2) {
            Date date = new Date(salesData.get(index).get(0));
            return ViewUtils3.formatDate("MMM dd, h:mm a", date);
        } else {
            return "";
        }
    }

    private String getPriceLabel(int index) {
        if (salesData != null && salesData.size() > index && salesData.get(index) != null && salesData.get(index).size() == 2) {
            // Formats with US grouping and no decimals, so a price of 15000 shows as "15,000".
            return String.format(Locale.US, "%,.0f", (float) salesData.get(index).get(1));
        } else {
            return "";
        }
    }

    @Override
    public MPPointF getOffset() {
        // Computed only once, from the size at the first request: width 200 and height 80 give
        // (-100, -80), which centres the marker above the point.
        if (offset == null) {
            offset = new MPPointF(-(getWidth() / 2), -getHeight());
        }
        return offset;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // x is truncated to an index, so 3.0 reads pair 3.
        Float f = e.getX();
        textIndex.setText(getPriceLabel(f.intValue()));
        textDate.setText(getDateLabel(f.intValue()));
        // The base call measures and lays out the marker, so both texts must already be set.
        super.refreshContent(e, highlight);
    }

}
