/*
 * Binds a version row's layout, image and text views by id, failing with the quoted field
 * description when a view is missing. Unbind nulls the same three fields.
 */
package com.renvevan.common.filter_drawers.version;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class FilterVersionViewHolder$$ViewBinder<T extends FilterVersionViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = (View) finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
        target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");

        view = (View) finder.findRequiredView(source, R.id.image, "field 'image'");
        target.image = finder.castView(view, R.id.image, "field 'image'");

        view = (View) finder.findRequiredView(source, R.id.text, "field 'text'");
        target.text = finder.castView(view, R.id.text, "field 'text'");

    }

    /**
     * Unbind must mirror bind so the holder keeps no view references.
     */
    @Override
    public void unbind(T target) {

        target.layoutMain = null;
        target.image = null;
        target.text = null;

    }
}
