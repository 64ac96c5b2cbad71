/*
 * A popup marker for a market chart that shows the highlighted point's y value with two decimals,
 * plus a date. The date is the first element of the points row at the point's x index, read as a
 * timestamp. It falls back to the current time when that row is absent or the conversion throws.
 * graphType chooses among three date formats.
 */
package com.renvevan.view;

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
import com.github.mikephil.charting.utils.Utils;

import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.core.ViewUtils3;

public class MarketGraphMarker extends MarkerView {

    @Bind(R.id.marker_background_view)
    ViewGroup parentLayout;
    @Bind(R.id.text_index)
    TextView textIndex;
    @Bind(R.id.text_date)
    TextView textDate;
    /**
     * Each inner list belongs to one x index and holds that point's timestamp at position 0.
     */
    private List<List<Float>> points;
    private int graphType;
    /**
     * Computed on first use and then reused for every later highlight.
     */
    private MPPointF offset;

    public MarketGraphMarker(Context context, int layoutResource, List<List<Float>> points, int graphType, String title) {
        super(context, layoutResource);
        ButterKnife.bind(this, this);
        this.graphType = graphType;
        this.points = points;

    }

    @Override
    public MPPointF getOffset() {
        if (offset == null) {
            // Centres the marker horizontally above the point; for example, a 100 by 40 marker
            // gets the offset (-50, -40).
            offset = new MPPointF(-(getWidth() / 2), -getHeight());
        }
        return offset;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {

        Float xIndex = e.getX();
        Date d = new Date();

        // This condition guards only the try block. An out-of-range index, an empty row or a null
        // first element leaves d at the current date.
        if(points != null && points.size()>xIndex.intValue() && points.get(xIndex.intValue()).size()>0 && points.get(xIndex.intValue()).get(0)!=null)
        try {
            d = ViewUtils3.dateFromTimestamp(points.get(xIndex.intValue()).get(0).longValue());
        } catch (Exception e1) {
            // just ignore, use current date
        }
        String dateString;
        // Case 144 shows only the time and case 905 shows day, month and two-digit year. Case 484
        // and any other value show day, month, two-digit year and time.
        switch (graphType) {
            case 144:
                dateString = ViewUtils3.formatDate("h:mm a", d);
                break;
            case 905:
                dateString = String.format(Locale.ENGLISH, "%s %s", ViewUtils3.formatDayMonth(d), ViewUtils3.formatDate("yy", d));
                break;
            case 484:
            default:
                dateString = String.format(Locale.ENGLISH, "%s %s", ViewUtils3.formatDayMonth(d), ViewUtils3.formatDate("yy h:mm a", d));
                break;

        }
        // The value is shown with two decimal places and thousands separated.
        textIndex.setText(Utils.formatNumber(e.getY(), 2, true));
        textDate.setText(dateString);

        // The parent call measures and lays out the marker, so it follows the text updates.
        super.refreshContent(e, highlight);
    }
}
