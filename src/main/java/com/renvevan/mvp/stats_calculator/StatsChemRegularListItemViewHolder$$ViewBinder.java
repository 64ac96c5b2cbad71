/*
 * Wires the row views of StatsChemRegularListItemViewHolder from an inflated item layout and
 * clears them again on unbind. The first four fields must exist in every row layout, while the
 * other six are looked up as optional. This lets one holder class serve layouts that lack the
 * progress bar or the square block.
 */
package com.renvevan.mvp.stats_calculator;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvevan.R;

public class StatsChemRegularListItemViewHolder$$ViewBinder<T extends StatsChemRegularListItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with ButterKnife's error, naming this field, when the id is
        // missing from the layout, so a layout without it breaks at bind time instead of later.
        target.titleTextView = finder.castView((View) finder.findRequiredView(source, R.id.row_stat_name, "field 'titleTextView'"), R.id.row_stat_name, "field 'titleTextView'");
        target.valueTextView = finder.castView((View) finder.findRequiredView(source, R.id.row_stat_value, "field 'valueTextView'"), R.id.row_stat_value, "field 'valueTextView'");
        target.diffTextView = finder.castView((View) finder.findRequiredView(source, R.id.row_stat_diff, "field 'diffTextView'"), R.id.row_stat_diff, "field 'diffTextView'");
        target.layoutMain = finder.castView((View) finder.findRequiredView(source, R.id.player_stat_row_layout, "field 'layoutMain'"), R.id.player_stat_row_layout, "field 'layoutMain'");
        // Optional lookups pass no description and leave the field null when the id is absent,
        // which is why the holder null-checks each of these fields before using it.
        target.progressBar = finder.castView((View) finder.findOptionalView(source, R.id.row_stat_progress, null), R.id.row_stat_progress, "field 'progressBar'");
        target.textSquareValue = finder.castView((View) finder.findOptionalView(source, R.id.text_square_value, null), R.id.text_square_value, "field 'textSquareValue'");
        target.textSquareDiff = finder.castView((View) finder.findOptionalView(source, R.id.text_square_diff, null), R.id.text_square_diff, "field 'textSquareDiff'");
        target.layoutCommon = finder.castView((View) finder.findOptionalView(source, R.id.layout_common, null), R.id.layout_common, "field 'layoutCommon'");
        target.layoutSquare = finder.castView((View) finder.findOptionalView(source, R.id.layout_square, null), R.id.layout_square, "field 'layoutSquare'");
        target.textSquareStatName = finder.castView((View) finder.findOptionalView(source, R.id.text_square_stat_name, null), R.id.text_square_stat_name, "field 'textSquareStatName'");
    }

    @Override
    public void unbind(T target) {
        // Dropping every reference, optional ones included, lets the row's views be collected once
        // the holder stops using them.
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
