/*
 * Stores the year cell's container and year text from the source into the holder, failing with an
 * exception if either id is missing; unbind nulls both. It implements ButterKnife.ViewBinder
 * directly, with no parent binder to call.
 */
package com.renvevan.common.filter_drawers.year;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class FilterYearViewHolder$$ViewBinder<T extends FilterYearViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
        target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        view = finder.findRequiredView(source, R.id.text_year, "field 'textYear'");
        target.textYear = finder.castView(view, R.id.text_year, "field 'textYear'");
    }

    @Override
    public void unbind(T target) {
        target.layoutMain = null;
        target.textYear = null;
    }
}
