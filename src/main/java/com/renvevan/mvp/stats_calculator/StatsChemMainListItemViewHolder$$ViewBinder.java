/*
 * Binds the views of a chemistry stat row into a StatsChemMainListItemViewHolder. The first five
 * ids are required and abort binding if missing. The rest are optional, so one holder class can
 * serve layouts that contain only some of them, and a missing optional view leaves its field null.
 * unbind clears all twelve fields.
 */
package com.renvevan.mvp.stats_calculator;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvevan.R;
import com.renvevan.common.ui.GaugeView;

public class StatsChemMainListItemViewHolder$$ViewBinder<T extends StatsChemMainListItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // A required lookup throws, naming the quoted field, when the id is missing or the view
        // has another type.
        view = finder.findRequiredView(source, R.id.row_stat_name, "field 'titleTextView'");
        target.titleTextView = (TextView) finder.castView(view, R.id.row_stat_name, "field 'titleTextView'");
        view = finder.findRequiredView(source, R.id.row_stat_value, "field 'valueTextView'");
        target.valueTextView = (TextView) finder.castView(view, R.id.row_stat_value, "field 'valueTextView'");
        view = finder.findRequiredView(source, R.id.row_stat_diff, "field 'diffTextView'");
        target.diffTextView = (TextView) finder.castView(view, R.id.row_stat_diff, "field 'diffTextView'");
        view = finder.findRequiredView(source, R.id.row_stat_progress, "field 'progressBar'");
        target.progressBar = (ProgressBar) finder.castView(view, R.id.row_stat_progress, "field 'progressBar'");
        view = finder.findRequiredView(source, R.id.player_stat_row_layout, "field 'layoutMain'");
        target.layoutMain = (ViewGroup) finder.castView(view, R.id.player_stat_row_layout, "field 'layoutMain'");
        // findOptionalView returns null when the id is absent and the cast passes that null
        // through, which is why the holder null-checks these fields.
        view = finder.findOptionalView(source, R.id.text_name_full, null);
        target.textFullName = (TextView) finder.castView(view, R.id.text_name_full, "field 'textFullName'");
        view = finder.findOptionalView(source, R.id.gauge, null);
        target.gaugeView = (GaugeView) finder.castView(view, R.id.gauge, "field 'gaugeView'");
        view = finder.findOptionalView(source, R.id.layout_compact, null);
        target.layoutCompact = (ViewGroup) finder.castView(view, R.id.layout_compact, "field 'layoutCompact'");
        view = finder.findOptionalView(source, R.id.text_square_value, null);
        target.textSquareValue = (TextView) finder.castView(view, R.id.text_square_value, "field 'textSquareValue'");
        view = finder.findOptionalView(source, R.id.text_square_diff, null);
        target.textSquareDiff = (TextView) finder.castView(view, R.id.text_square_diff, "field 'textSquareDiff'");
        view = finder.findOptionalView(source, R.id.layout_square, null);
        target.layoutSquare = (ViewGroup) finder.castView(view, R.id.layout_square, "field 'layoutSquare'");
        view = finder.findOptionalView(source, R.id.view_top_margin, null);
        // No cast is needed, because the field is a plain View.
        target.viewTopMargin = view;
    }

    /**
     * Only resets the fields; the views themselves are left as they are.
     */
    @Override
    public void unbind(T target) {
        target.titleTextView = null;
        target.valueTextView = null;
        target.diffTextView = null;
        target.progressBar = null;
        target.layoutMain = null;
        target.textFullName = null;
        target.gaugeView = null;
        target.layoutCompact = null;
        target.textSquareValue = null;
        target.textSquareDiff = null;
        target.layoutSquare = null;
        target.viewTopMargin = null;
    }
}
