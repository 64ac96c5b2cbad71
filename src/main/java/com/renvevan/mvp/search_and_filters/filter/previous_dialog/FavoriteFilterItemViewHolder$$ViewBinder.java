/*
 * Finds the four views a FavoriteFilterItemViewHolder needs in its item layout and stores them in
 * the holder's fields. It also routes a debounced click on the main layout to onLayoutMain, and
 * unbind nulls the same four fields. Each id is looked up with findRequiredView, so binding fails
 * if the layout lacks any of them.
 */
package com.renvevan.mvp.search_and_filters.filter.previous_dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class FavoriteFilterItemViewHolder$$ViewBinder<T extends FavoriteFilterItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.textName = finder.castView(finder.findRequiredView(source, R.id.text_name, "field 'textName'"), R.id.text_name, "field 'textName'");
        target.textFilters = finder.castView(finder.findRequiredView(source, R.id.text_filters, "field 'textFilters'"), R.id.text_filters, "field 'textFilters'");
        View view = finder.findRequiredView(source, R.id.main_layout, "field 'layoutMain' and method 'onLayoutMain'");
        target.layoutMain = finder.castView(view, R.id.main_layout, "field 'layoutMain'");
        // The listener goes on the same view stored as layoutMain, and the debouncing listener
        // ignores rapid repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onLayoutMain();
            }
        });
        target.imageDelete = finder.castView(finder.findRequiredView(source, R.id.image_delete, "field 'imageDelete'"), R.id.image_delete, "field 'imageDelete'");
    }

    @Override
    public void unbind(T target) {
        // Dropping the references keeps the holder from pointing at views after unbinding.
        target.textName = null;
        target.textFilters = null;
        target.layoutMain = null;
        target.imageDelete = null;
    }
}
