/*
 * Connects the set details dialog's twelve view fields by id, each one required and cast to its
 * field's type. It also attaches debounced click handlers for layout_main and layout_title that
 * call onMain and onLayoutTitle. unbind sets the same twelve fields to null.
 */
package com.renvevan.mvp.sbc_best_value.dialogs.set_details;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class SbcBestValuesSetDetailsDialog$$ViewBinder<T extends SbcBestValuesSetDetailsDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // layout_main is found once and used both as the stored field and as the click target that
        // closes the popup. The description names both uses for the error raised when the id is
        // absent.
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain' and method 'onMain'");
        target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        // Further clicks are ignored until the main thread re-enables the debouncer, so a quick
        // double tap reaches onMain once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMain();
            }
        });
        // viewBottomSpace is declared as a plain View, so a direct cast is enough here instead of
        // castView.
        target.viewBottomSpace = (View) finder.findRequiredView(source, R.id.view_bottom_space, "field 'viewBottomSpace'");
        target.layoutPopup = finder.castView(finder.findRequiredView(source, R.id.layout_popup, "field 'layoutPopup'"), R.id.layout_popup, "field 'layoutPopup'");
        target.frameLayout = finder.castView(finder.findRequiredView(source, R.id.layout_bottom, "field 'frameLayout'"), R.id.layout_bottom, "field 'frameLayout'");
        target.textExpires = finder.castView(finder.findRequiredView(source, R.id.text_expires, "field 'textExpires'"), R.id.text_expires, "field 'textExpires'");
        target.textRepeatable = finder.castView(finder.findRequiredView(source, R.id.text_repeatable, "field 'textRepeatable'"), R.id.text_repeatable, "field 'textRepeatable'");
        target.textTotalSetPrices = finder.castView(finder.findRequiredView(source, R.id.text_total_set_prices, "field 'textTotalSetPrices'"), R.id.text_total_set_prices, "field 'textTotalSetPrices'");
        target.textLeftToComplete = finder.castView(finder.findRequiredView(source, R.id.text_left_to_complete, "field 'textLeftToComplete'"), R.id.text_left_to_complete, "field 'textLeftToComplete'");
        target.textSpentSoFar = finder.castView(finder.findRequiredView(source, R.id.text_spent_so_far, "field 'textSpentSoFar'"), R.id.text_spent_so_far, "field 'textSpentSoFar'");
        target.layoutExpires = finder.castView(finder.findRequiredView(source, R.id.layout_expires, "field 'layoutExpires'"), R.id.layout_expires, "field 'layoutExpires'");
        // Container that the dialog clears and refills with reward views whenever it binds set
        // data.
        target.layoutRewardContainer = finder.castView(finder.findRequiredView(source, R.id.layout_rewards_container, "field 'layoutRewardContainer'"), R.id.layout_rewards_container, "field 'layoutRewardContainer'");
        target.textTitle = finder.castView(finder.findRequiredView(source, R.id.text_title, "field 'textTitle'"), R.id.text_title, "field 'textTitle'");
        // layout_title has no field; only its click is bound, and onLayoutTitle toggles the bottom
        // sheet.
        view = finder.findRequiredView(source, R.id.layout_title, "method 'onLayoutTitle'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLayoutTitle();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clears every field that bind set, so the dialog keeps no view references after
        // unbinding.
        target.layoutMain = null;
        target.viewBottomSpace = null;
        target.layoutPopup = null;
        target.frameLayout = null;
        target.textExpires = null;
        target.textRepeatable = null;
        target.textTotalSetPrices = null;
        target.textLeftToComplete = null;
        target.textSpentSoFar = null;
        target.layoutExpires = null;
        target.layoutRewardContainer = null;
        target.textTitle = null;
    }
}
