/*
 * Binds the list-row views of StatsChemRegularListItemViewHolder to its fields through
 * ButterKnife's Finder, and clears them again. bind looks up each id in source, casts the view to
 * the field's type and stores it, while unbind nulls the same ten fields so the holder stops
 * referencing the views.
 */
package com.renvevan.mvp.builder.player_stats_chem;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class StatsChemRegularListItemViewHolder$$ViewBinder<T extends StatsChemRegularListItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The four views fetched with findRequiredView must be present in the row layout; the
    // description string names the field in the error reported when one is missing.
    view = finder.findRequiredView(source, R.id.row_stat_name, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.row_stat_name, "field 'titleTextView'");
    view = finder.findRequiredView(source, R.id.row_stat_value, "field 'valueTextView'");
    target.valueTextView = finder.castView(view, R.id.row_stat_value, "field 'valueTextView'");
    view = finder.findRequiredView(source, R.id.row_stat_diff, "field 'diffTextView'");
    target.diffTextView = finder.castView(view, R.id.row_stat_diff, "field 'diffTextView'");
    view = finder.findRequiredView(source, R.id.player_stat_row_layout, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.player_stat_row_layout, "field 'layoutMain'");
    // The remaining six views are looked up with findOptionalView, so a layout without them leaves
    // the field null, which is why the holder declares them @Nullable and null-checks them before
    // use.
    view = finder.findOptionalView(source, R.id.row_stat_progress, null);
    target.progressBar = finder.castView(view, R.id.row_stat_progress, "field 'progressBar'");
    view = finder.findOptionalView(source, R.id.text_square_value, null);
    target.textSquareValue = finder.castView(view, R.id.text_square_value, "field 'textSquareValue'");
    view = finder.findOptionalView(source, R.id.text_square_diff, null);
    target.textSquareDiff = finder.castView(view, R.id.text_square_diff, "field 'textSquareDiff'");
    view = finder.findOptionalView(source, R.id.layout_common, null);
    target.layoutCommon = finder.castView(view, R.id.layout_common, "field 'layoutCommon'");
    view = finder.findOptionalView(source, R.id.layout_square, null);
    target.layoutSquare = finder.castView(view, R.id.layout_square, "field 'layoutSquare'");
    view = finder.findOptionalView(source, R.id.text_square_stat_name, null);
    target.textSquareStatName = finder.castView(view, R.id.text_square_stat_name, "field 'textSquareStatName'");
  }

  @Override
  public void unbind(T target) {
    // Nulls every field that bind set, required and optional alike.
    target.titleTextView = null;
    target.valueTextView = null;
    target.diffTextView = null;
    target.layoutMain = null;
    target.progressBar = null;
    target.textSquareValue = null;
    target.textSquareDiff = null;
    target.layoutCommon = null;
    target.layoutSquare = null;
    target.textSquareStatName = null;
  }
}
