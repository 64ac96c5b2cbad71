/*
 * Shows a chart popup for a player-generations chart, with a year label and the player rating of
 * the PlayerInformationData at the highlighted entry's x index. Views are bound once at
 * construction. Each refreshContent then reads points by index, and getOffset centers the popup
 * above the point.
 */
package com.renvevan.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.List;

import app.core.FilterFormatter;
import app.core.PlayerInformationData;
import app.core.ViewUtils3;

public class PlayerGenerationsGraphMarker extends MarkerView {
    @Bind(R.id.text_content)
    TextView tvContent;
    @Bind(R.id.text_date)
    TextView tvDate;

    @Bind(R.id.marker_background_view)
    ViewGroup parentLayout;

    private MPPointF offset;
    private List<PlayerInformationData> points;

    /**
     * points are the chart's players, one per x; the platform is the one the chart's prices are
     * for.
     */
    public PlayerGenerationsGraphMarker(Context context, int layoutResource, String platform, List<PlayerInformationData> points) {
        super(context, layoutResource);
        this.points = points;
        ButterKnife.bind(this, this);
    }

    @Override
    public MPPointF getOffset() {
        if (offset == null) {
            // center the marker horizontally above the point
            offset = new MPPointF(-(getWidth() / 2), -getHeight());
        }
        return offset;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // x is truncated to an index. Nothing checks bounds or null here, so points must hold an
        // entry for every x the chart can highlight.
        int i = Float.valueOf(e.getX()).intValue();
        String year = points.get(i).getYear();
        // The raw year goes through ViewUtils3.convertYear before FilterFormatter builds the
        // label.
        tvContent.setText(FilterFormatter.formatYearLabel(ViewUtils3.convertYear(year)));

        // Every refresh sets the date view to 14sp bold, overriding whatever text style the layout
        // gives it.
        tvDate.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
        ViewUtils3.setTextBold(tvDate, true);

        tvDate.setText(points.get(i).getPlayerRating());
        super.refreshContent(e, highlight);
    }
}
