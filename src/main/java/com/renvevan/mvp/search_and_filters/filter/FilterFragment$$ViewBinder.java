/*
 * Connects FilterFragment's fields and click handlers to the views in its inflated layout. bind
 * looks up each required view by id, casts it to the field's type and stores it on the target,
 * then attaches debouncing click listeners that call the fragment's reset, apply and save methods.
 * unbind clears the stored references but leaves the listeners on the views.
 */
package com.renvevan.mvp.search_and_filters.filter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class FilterFragment$$ViewBinder<T extends com.renvevan.mvp.search_and_filters.filter.FilterFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws if the id is absent from source, and the quoted text names the
        // field or method in that error; castView then converts the view to the declared field
        // type.
        target.noFiltersTextView = finder.castView((View) finder.findRequiredView(source, R.id.no_filters_text_view, "field 'noFiltersTextView'"), R.id.no_filters_text_view, "field 'noFiltersTextView'");
        target.addedFiltersContainer = finder.castView((View) finder.findRequiredView(source, R.id.filters_added_flow_container, "field 'addedFiltersContainer'"), R.id.filters_added_flow_container, "field 'addedFiltersContainer'");
        target.layoutMain = finder.castView((View) finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
        // No cast is needed here because the field is declared as a plain View.
        target.viewKeyboardUp = (View) finder.findRequiredView(source, R.id.view_keyboard_up, "field 'viewKeyboardUp'");
        target.imageSaveToFavourites = finder.castView((View) finder.findRequiredView(source, R.id.image_save_filter, "field 'imageSaveToFavourites' and method 'onButtonSaveToFavorite'"), R.id.image_save_filter, "field 'imageSaveToFavourites'");
        ((View) finder.findRequiredView(source, R.id.reset_filter_button, "method 'onResetPressed'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onResetPressed();
            }
        });
        ((View) finder.findRequiredView(source, R.id.apply_filter_button, "method 'onApplyPressed'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onApplyPressed();
            }
        });

        // This listener is attached through the field, so imageSaveToFavourites must already be
        // assigned by the line above it; DebouncingOnClickListener drops rapid repeated taps so
        // that saveFilters is not called twice.
        target.imageSaveToFavourites.setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                ((FilterFragment) target).onButtonSaveToFavorite();
            }
        });
    }

    /**
     * Only the field references are nulled, so the views keep their click listeners, and those
     * listeners keep a reference to the target.
     */
    @Override public void unbind(T target) {
        target.noFiltersTextView = null;
        target.addedFiltersContainer = null;
        target.layoutMain = null;
        target.viewKeyboardUp = null;
        target.imageSaveToFavourites = null;
    }
}
