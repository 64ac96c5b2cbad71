/*
 * A chart marker that shows a highlighted entry's y value in compact form, plus a date taken from
 * items at the entry's x index, tinted by platform. The constructor inflates the layout, binds the
 * views and applies the colours once. refreshContent then updates both labels for each highlight
 * before the base class measures and lays the marker out.
 */
package com.renvevan.mvp.compare;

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

import app.core.FormatUtils;
import app.core.PriceHistoryEntry;
import app.core.ViewUtils3;

public class MarkerCompare extends MarkerView {

    @Bind(R.id.text_index)
    TextView textIndex;
    @Bind(R.id.text_date)
    TextView textDate;
    @Bind(R.id.marker_background_view)
    ViewGroup layoutBackground;

    private MPPointF offset;

    private List<PriceHistoryEntry> items;

    /**
     * backgroundResId is passed to MarkerView as the layout to inflate, so binding must follow
     * super. compareType is matched ignoring case and must not be null; a value other than PS, XB,
     * PC or STADIA keeps the layout's own colours.
     */
    public MarkerCompare(Context context, List<PriceHistoryEntry> items, int backgroundResId, String compareType) {

        super(context, backgroundResId);
        ButterKnife.bind(this, this);
        this.items = items;
        if (compareType.equalsIgnoreCase("PS")) {
            layoutBackground.setBackgroundResource(R.drawable.marker_comparison_three_ps);
            textIndex.setTextColor(getResources().getColor(R.color.color_ps));
            textDate.setTextColor(getResources().getColor(R.color.color_ps));
        } else if (compareType.equalsIgnoreCase("XB")) {
            layoutBackground.setBackgroundResource(R.drawable.marker_comparison_three_xb);
            textIndex.setTextColor(getResources().getColor(R.color.color_xbox));
            textDate.setTextColor(getResources().getColor(R.color.color_xbox));
        } else if (compareType.equalsIgnoreCase("PC")) {
            layoutBackground.setBackgroundResource(R.drawable.marker_comparison_three_pc);
            textIndex.setTextColor(getResources().getColor(R.color.color_pc));
            textDate.setTextColor(getResources().getColor(R.color.color_pc));
        } else if (compareType.equalsIgnoreCase("STADIA")){
            layoutBackground.setBackgroundResource(R.drawable.marker_comparison_three_stadia);
            textIndex.setTextColor(getResources().getColor(R.color.stadia));
            textDate.setTextColor(getResources().getColor(R.color.stadia));
        }
    }

    /**
     * Centres the marker horizontally above the point; for example, width 120 and height 60 give
     * (-60, -60). The value is computed from the size at the first call and reused afterwards.
     */
    @Override
    public MPPointF getOffset() {
        if (offset == null) {
            offset = new MPPointF(-(getWidth() / 2), -getHeight());
        }
        return offset;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        textIndex.setText(FormatUtils.formatCompactFloat(e.getY()));
        // x is truncated to an index, so 4.0 selects items.get(4). An index past the end of the
        // list, or an entry with a null date, leaves date null.
        Float x = e.getX();
        Date date = null;
        if (items != null && items.size() > x.intValue() && items.get(x.intValue()).getDate() != null) {
            try {
                date = ViewUtils3.parseDate("yyyy-MM-dd", items.get(x.intValue()).getDate());
            } catch (Exception e1) {
                // an unparseable date clears the date label below
            }
        }
        // Without a parsed date, textDate is cleared.
        if (date != null) {
            String dateStr = ViewUtils3.formatDate("dd`MMM", date);
            textDate.setText(dateStr);
        } else {
            textDate.setText("");
        }
        super.refreshContent(e, highlight);
    }
}
