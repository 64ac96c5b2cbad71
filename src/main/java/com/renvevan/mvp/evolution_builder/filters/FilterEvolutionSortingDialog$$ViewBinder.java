/*
 * Binds the sorting dialog's layout root and its eight sort options to the dialog's fields, and
 * nulls them again on unbind after the base binder's own work. Unlike the cost and expired
 * binders, it attaches no click listeners. The dialog wires the options itself by id in
 * setupSortClickListeners and uses these fields to set and restore the highlighted option.
 */
package com.renvevan.mvp.evolution_builder.filters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvevan.R;
import com.renvevan.common.filter_drawers.FilterDialog$$ViewBinder;

public class FilterEvolutionSortingDialog$$ViewBinder<T extends FilterEvolutionSortingDialog> extends FilterDialog$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
        target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        // Each lookup is required, so removing any of these ids from the layout makes bind throw
        // with the field's name. The dialog's sortOptionIds array depends on the same ids being
        // present.
        view = finder.findRequiredView(source, R.id.text_oldest_first, "field 'textOldestFirst'");
        target.textOldestFirst = finder.castView(view, R.id.text_oldest_first, "field 'textOldestFirst'");
        view = finder.findRequiredView(source, R.id.text_newest_first, "field 'textNewestFirst'");
        target.textNewestFirst = finder.castView(view, R.id.text_newest_first, "field 'textNewestFirst'");
        view = finder.findRequiredView(source, R.id.text_highest_upgrade, "field 'textHighestUpgrade'");
        target.textHighestUpgrade = finder.castView(view, R.id.text_highest_upgrade, "field 'textHighestUpgrade'");
        view = finder.findRequiredView(source, R.id.text_lowest_upgrade, "field 'textLowestUpgrade'");
        target.textLowestUpgrade = finder.castView(view, R.id.text_lowest_upgrade, "field 'textLowestUpgrade'");
        view = finder.findRequiredView(source, R.id.text_price_lowest, "field 'textPriceLowest'");
        target.textPriceLowest = finder.castView(view, R.id.text_price_lowest, "field 'textPriceLowest'");
        view = finder.findRequiredView(source, R.id.text_price_highest, "field 'textPriceHighest'");
        target.textPriceHighest = finder.castView(view, R.id.text_price_highest, "field 'textPriceHighest'");
        // castView checks the view against the TextView field type and throws with this
        // description on a mismatch.
        view = finder.findRequiredView(source, R.id.text_least_combinations, "field 'textLeastCombination'");
        target.textLeastCombination = finder.castView(view, R.id.text_least_combinations, "field 'textLeastCombination'");
        view = finder.findRequiredView(source, R.id.text_most_combinations, "field 'textMostCombination'");
        target.textMostCombination = finder.castView(view, R.id.text_most_combinations, "field 'textMostCombination'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Nulling after super.unbind releases every view the dialog held, including layoutMain,
        // which the dialog uses for its id lookups.
        target.layoutMain = null;
        target.textOldestFirst = null;
        target.textNewestFirst = null;
        target.textHighestUpgrade = null;
        target.textLowestUpgrade = null;
        target.textPriceLowest = null;
        target.textPriceHighest = null;
        target.textLeastCombination = null;
        target.textMostCombination = null;
    }
}
