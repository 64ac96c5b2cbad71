/*
 * Binds the prices dialog's views after its base binder has bound its own. Each required view is
 * looked up by id, cast to the field's type and stored on the dialog. The refresh row gets a
 * debounced click handler that calls onRefresh. unbind runs the base unbind first and then clears
 * the four fields.
 */
package com.renvevan.mvp.builder.prices;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class BuilderPricesDialog$$ViewBinder<T extends com.renvevan.mvp.builder.prices.BuilderPricesDialog> extends com.renvevan.common.filter_drawers.FilterDialog$$ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // findRequiredView fails with the quoted description when the id is absent from the
        // inflated layout, so each of these ids must exist in the dialog's layout.
        view = finder.findRequiredView(source, R.id.recycler, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.text_total_price, "field 'textTotalPrice'");
        target.textTotalPrice = finder.castView(view, R.id.text_total_price, "field 'textTotalPrice'");
        view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
        target.progressBar = finder.castView(view, R.id.progress_bar, "field 'progressBar'");
        view = finder.findRequiredView(source, R.id.image_refresh, "field 'imageRefresh'");
        target.imageRefresh = finder.castView(view, R.id.image_refresh, "field 'imageRefresh'");
        view = finder.findRequiredView(source, R.id.layout_refresh, "method 'onRefresh'");
        // DebouncingOnClickListener lets a burst of rapid taps reach onRefresh only once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View v
                    ) {
                        target.onRefresh();

                    }
                }
        );
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Only the four fields are nulled; the click listener set in bind stays on the refresh
        // row's view.
        target.recyclerView = null;
        target.textTotalPrice = null;
        target.progressBar = null;
        target.imageRefresh = null;

    }
}
