/*
 * Looks up the chart, the time zone label and the root layout of the graph row and assigns them to
 * the holder's fields, then sets all three to null on unbind.
 */
package com.renvevan.mvp.player.info_item.graphs;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvevan.R;
import com.github.mikephil.charting.charts.LineChart;

public class PlayerInfoGraphItemViewHolder$$ViewBinder<T extends PlayerInfoGraphItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Every lookup is required, so the row layout must contain chart, text_time_zone and
        // layout_main; the first missing id ends binding with that field's description.
        view = finder.findRequiredView(source, R.id.chart, "field 'chart'");
        target.chart = finder.<LineChart>castView(view, R.id.chart, "field 'chart'");
        view = finder.findRequiredView(source, R.id.text_time_zone, "field 'textTimeZone'");
        target.textTimeZone = finder.<TextView>castView(view, R.id.text_time_zone, "field 'textTimeZone'");
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
        target.layoutMain = finder.<ViewGroup>castView(view, R.id.layout_main, "field 'layoutMain'");
    }

    @Override
    public void unbind(T target) {
        target.chart = null;
        target.textTimeZone = null;
        target.layoutMain = null;
    }
}
