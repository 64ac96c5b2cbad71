/*
 * Fills PlayerScreenLatestSalesItemViewHolder's two view fields by id and routes clicks on
 * text_full_history to onFullHistory. unbind clears only the fields and leaves that click listener
 * attached.
 */
package com.renvevan.mvp.player.latest_sales;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class PlayerScreenLatestSalesItemViewHolder$$ViewBinder<T extends PlayerScreenLatestSalesItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.layoutMain = finder.castView((View) finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
        target.layoutLatestSales = finder.castView((View) finder.findRequiredView(source, R.id.layout_latest_sales, "field 'layoutLatestSales'"), R.id.layout_latest_sales, "field 'layoutLatestSales'");
        View fullHistoryView;
        fullHistoryView = finder.findRequiredView(source, R.id.text_full_history, "method 'onFullHistory'");
        // DebouncingOnClickListener drops rapid repeat taps, so a double tap calls onFullHistory
        // once. The clicked view itself is kept only in a local variable.
        fullHistoryView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onFullHistory();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.layoutMain = null;
        target.layoutLatestSales = null;
    }
}
