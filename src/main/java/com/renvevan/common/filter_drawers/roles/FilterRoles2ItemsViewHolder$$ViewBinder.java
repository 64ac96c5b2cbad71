/*
 * Fills a holder's four view fields from a layout and clears them again. bind looks up each view
 * by id in source and casts it into the matching field of target. unbind nulls those same fields,
 * so a target must be bound before its fields are read.
 */
package com.renvevan.common.filter_drawers.roles;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class FilterRoles2ItemsViewHolder$$ViewBinder<T extends FilterRoles2ItemsViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id raises an error naming the field, so the layout must contain all four
        // views.
        view = finder.findRequiredView(source, R.id.text_left, "field 'textLeft'");
        target.textLeft = finder.castView(view, R.id.text_left, "field 'textLeft'");
        view = finder.findRequiredView(source, R.id.text_right, "field 'textRight'");
        target.textRight = finder.castView(view, R.id.text_right, "field 'textRight'");
        view = finder.findRequiredView(source, R.id.layout_left, "field 'layoutLeft'");
        target.layoutLeft = finder.castView(view, R.id.layout_left, "field 'layoutLeft'");
        view = finder.findRequiredView(source, R.id.layout_right, "field 'layoutRight'");
        target.layoutRight = finder.castView(view, R.id.layout_right, "field 'layoutRight'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields bind set, releasing the holder's view references.
        target.textLeft = null;
        target.textRight = null;
        target.layoutLeft = null;
        target.layoutRight = null;
    }
}
