/*
 * Fills the fragment's RecyclerView field from the inflated layout by id, and clears it on unbind.
 * A missing filter_items_list view makes the bind throw, naming the field.
 */
package com.renvevan.mvp.search_and_filters.filter.listitems;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.renvevan.R;

public class FilterItemsListFragment$$ViewBinder<T extends FilterItemsListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.filter_items_list, "field 'itemsRecyclerView'");
        target.itemsRecyclerView = (RecyclerView) finder.castView(view, R.id.filter_items_list, "field 'itemsRecyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.itemsRecyclerView = null;
    }
}
