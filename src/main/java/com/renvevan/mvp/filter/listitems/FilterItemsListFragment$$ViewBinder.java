/*
 * Looks up the fragment's recycler view by id when binding and nulls the field when unbinding, so
 * the fragment keeps no view reference between the two calls.
 */
package com.renvevan.mvp.filter.listitems;

import android.view.View;

import butterknife.ButterKnife;

public class FilterItemsListFragment$$ViewBinder<T extends com.renvevan.mvp.filter.listitems.FilterItemsListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131362212, "field 'itemsRecyclerView'");
        target.itemsRecyclerView = finder.castView(view, 2131362212, "field 'itemsRecyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.itemsRecyclerView = null;
    }
}
