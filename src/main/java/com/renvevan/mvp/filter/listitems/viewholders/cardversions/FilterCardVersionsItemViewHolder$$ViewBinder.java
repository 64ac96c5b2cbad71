/*
 * Looks up the card version grid and its progress bar by id on bind, failing with the quoted field
 * name if either is absent, and nulls both on unbind.
 */
package com.renvevan.mvp.filter.listitems.viewholders.cardversions;

import android.view.View;

import butterknife.ButterKnife;

public class FilterCardVersionsItemViewHolder$$ViewBinder<T extends com.renvevan.mvp.filter.listitems.viewholders.cardversions.FilterCardVersionsItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131362148, "field 'cardVersionsRecyclerView'");
        target.cardVersionsRecyclerView = finder.castView(view, 2131362148, "field 'cardVersionsRecyclerView'");
        view = finder.findRequiredView(source, 2131362149, "field 'progressBar'");
        target.progressBar = finder.castView(view, 2131362149, "field 'progressBar'");
    }

    @Override
    public void unbind(T target) {
        target.cardVersionsRecyclerView = null;
        target.progressBar = null;
    }
}
