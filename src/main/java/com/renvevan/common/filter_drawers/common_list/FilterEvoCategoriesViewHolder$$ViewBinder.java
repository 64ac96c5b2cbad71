/*
 * Looks up the row's container, name text and selection marker in the inflated row and stores them
 * in the holder's fields. All three ids are required, so a missing one fails bind. unbind nulls
 * the same three fields.
 */
package com.renvevan.common.filter_drawers.common_list;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class FilterEvoCategoriesViewHolder$$ViewBinder<T extends FilterEvoCategoriesViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
        target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        view = finder.findRequiredView(source, R.id.text_name, "field 'textName'");
        target.textName = finder.castView(view, R.id.text_name, "field 'textName'");
        view = finder.findRequiredView(source, R.id.view_selection, "field 'viewSelection'");
        // viewSelection is a plain View, so no cast is needed.
        target.viewSelection = view;
    }

    @Override
    public void unbind(T target) {
        target.layoutMain = null;
        target.textName = null;
        target.viewSelection = null;
    }
}
