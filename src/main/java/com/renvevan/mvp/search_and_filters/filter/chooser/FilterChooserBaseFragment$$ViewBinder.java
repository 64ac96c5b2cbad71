/*
 * Connects FilterChooserBaseFragment's fields and click handlers to the views in the chooser
 * layout. bind finds each required view by id, casts it to the field's type and stores it on the
 * target. The clear and back views also get debouncing click listeners that call onSearchClear and
 * onBackButtonClicked. unbind drops the stored references.
 */
package com.renvevan.mvp.search_and_filters.filter.chooser;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class FilterChooserBaseFragment$$ViewBinder<T extends com.renvevan.mvp.search_and_filters.filter.chooser.FilterChooserBaseFragment> implements ButterKnife.ViewBinder<T> {
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.searchResultsRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.filter_items_chooser_search_results, "field 'searchResultsRecyclerView'"), R.id.filter_items_chooser_search_results, "field 'searchResultsRecyclerView'");
        target.searchField = finder.castView((View) finder.findRequiredView(source, R.id.filter_items_chooser_search_edit_text, "field 'searchField'"), R.id.filter_items_chooser_search_edit_text, "field 'searchField'");
        // The view is kept in a local so that the same instance can be both assigned to the field
        // and given the click listener; the message names both uses for the missing-view error.
        View clearView = (View) finder.findRequiredView(source, R.id.filter_items_chooser_search_clear, "field 'clearSearchButton' and method 'onSearchClear'");
        target.clearSearchButton = finder.castView(clearView, R.id.filter_items_chooser_search_clear, "field 'clearSearchButton'");
        clearView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onSearchClear();
            }
        });
        View backView = (View) finder.findRequiredView(source, R.id.filter_items_chooser_back_button, "field 'backButton' and method 'onBackButtonClicked'");
        target.backButton = finder.castView(backView, R.id.filter_items_chooser_back_button, "field 'backButton'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onBackButtonClicked();
            }
        });
        target.titleTextView = finder.castView((View) finder.findRequiredView(source, R.id.filter_items_chooser_title, "field 'titleTextView'"), R.id.filter_items_chooser_title, "field 'titleTextView'");
        // The field layoutMain is bound to the view with id filter_items_list rather than to a
        // view named after the field.
        target.layoutMain = finder.castView((View) finder.findRequiredView(source, R.id.filter_items_list, "field 'layoutMain'"), R.id.filter_items_list, "field 'layoutMain'");
    }

    /**
     * Only the field references are cleared; the clear and back views keep their listeners.
     */
    public void unbind(T target) {
        target.searchResultsRecyclerView = null;
        target.searchField = null;
        target.clearSearchButton = null;
        target.backButton = null;
        target.titleTextView = null;
        target.layoutMain = null;
    }
}
