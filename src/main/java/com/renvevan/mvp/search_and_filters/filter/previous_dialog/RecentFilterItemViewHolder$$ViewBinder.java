/*
 * Injects the text_filters and main_layout views into a RecentFilterItemViewHolder and routes a
 * debounced click on the main layout to onLayoutContainer. unbind clears both fields. Both ids are
 * required, so binding fails if the layout lacks either one.
 */
package com.renvevan.mvp.search_and_filters.filter.previous_dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class RecentFilterItemViewHolder$$ViewBinder<T extends RecentFilterItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.textFilters = finder.castView(finder.findRequiredView(source, R.id.text_filters, "field 'textFilters'"), R.id.text_filters, "field 'textFilters'");
        View view = finder.findRequiredView(source, R.id.main_layout, "field 'layoutMain' and method 'onLayoutContainer'");
        target.layoutMain = finder.castView(view, R.id.main_layout, "field 'layoutMain'");
        // The click listener goes on the same view that is stored as layoutMain.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onLayoutContainer();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.textFilters = null;
        target.layoutMain = null;
    }
}
