/*
 * Binds the position row's main layout by id, failing with the quoted field name if it is missing,
 * and nulls the field on unbind.
 */
package com.renvevan.mvp.filter.listitems.viewholders.positions;

import android.view.View;

import butterknife.ButterKnife;

public class FilterPositionItemViewHolder$$ViewBinder<T extends FilterPositionItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131362150, "field 'layoutMain'");
        target.layoutMain = finder.castView(view, 2131362150, "field 'layoutMain'");
    }

    @Override
    public void unbind(T target) {
        target.layoutMain = null;
    }
}
