/*
 * Binds the views of a stats row into a StatsChemMainListItemViewHolder through ButterKnife's
 * Finder. The first five views are required and fail the bind if absent. The other seven are
 * looked up as optional, so their fields stay null in row layouts that lack them, which is why the
 * holder marks them @Nullable. unbind nulls all twelve fields.
 */
package com.renvevan.mvp.builder.player_stats_chem;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvevan.R;
import com.renvevan.common.ui.GaugeView;

public class StatsChemMainListItemViewHolder$$ViewBinder<T extends com.renvevan.mvp.builder.player_stats_chem.StatsChemMainListItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.row_stat_name, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.row_stat_name, "field 'titleTextView'");
    view = finder.findRequiredView(source, R.id.row_stat_value, "field 'valueTextView'");
    target.valueTextView = finder.castView(view, R.id.row_stat_value, "field 'valueTextView'");
    view = finder.findRequiredView(source, R.id.row_stat_diff, "field 'diffTextView'");
    target.diffTextView = finder.castView(view, R.id.row_stat_diff, "field 'diffTextView'");
    view = finder.findRequiredView(source, R.id.row_stat_progress, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.row_stat_progress, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.player_stat_row_layout, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.player_stat_row_layout, "field 'layoutMain'");
    // findOptionalView gets no description because a missing view is allowed here. castView still
    // names the field for the error raised if the view has the wrong type.
    view = finder.findOptionalView(source, R.id.text_name_full, null);
    target.textFullName = finder.castView(view, R.id.text_name_full, "field 'textFullName'");
    view = finder.findOptionalView(source, R.id.gauge, null);
    target.gaugeView = finder.castView(view, R.id.gauge, "field 'gaugeView'");
    view = finder.findOptionalView(source, R.id.layout_compact, null);
    target.layoutCompact = finder.castView(view, R.id.layout_compact, "field 'layoutCompact'");
    view = finder.findOptionalView(source, R.id.text_square_value, null);
    target.textSquareValue = finder.castView(view, R.id.text_square_value, "field 'textSquareValue'");
    view = finder.findOptionalView(source, R.id.text_square_diff, null);
    target.textSquareDiff = finder.castView(view, R.id.text_square_diff, "field 'textSquareDiff'");
    view = finder.findOptionalView(source, R.id.layout_square, null);
    target.layoutSquare = finder.castView(view, R.id.layout_square, "field 'layoutSquare'");
    // No cast is needed, as the field is a plain View.
    view = finder.findOptionalView(source, R.id.view_top_margin, null);
    target.viewTopMargin = view;
  }

  @Override
  public void unbind(T target) {
    // Required and optional fields are cleared alike, so none of the twelve fields still points at
    // the row's views after unbinding.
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
