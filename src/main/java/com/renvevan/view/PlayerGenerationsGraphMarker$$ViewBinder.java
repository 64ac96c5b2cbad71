/*
 * Wires PlayerGenerationsGraphMarker's tvContent, tvDate and parentLayout fields to the required
 * views with those ids in the marker's layout. Unbind sets all three back to null.
 */
package com.renvevan.view;

import butterknife.ButterKnife;

import com.renvevan.R;

public class PlayerGenerationsGraphMarker$$ViewBinder<T extends PlayerGenerationsGraphMarker> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A missing view makes findRequiredView fail, and its message names the field.
        target.tvContent = finder.castView(finder.findRequiredView(source, R.id.text_content, "field 'tvContent'"), R.id.text_content, "field 'tvContent'");
        target.tvDate = finder.castView(finder.findRequiredView(source, R.id.text_date, "field 'tvDate'"), R.id.text_date, "field 'tvDate'");
        target.parentLayout = finder.castView(finder.findRequiredView(source, R.id.marker_background_view, "field 'parentLayout'"), R.id.marker_background_view, "field 'parentLayout'");
    }

    @Override
    public void unbind(T target) {
        target.tvContent = null;
        target.tvDate = null;
        target.parentLayout = null;
    }
}
