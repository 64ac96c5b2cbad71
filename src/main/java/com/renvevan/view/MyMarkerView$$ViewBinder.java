/*
 * Wires MyMarkerView's tvContent, parentLayout and tvDate fields to the views with matching ids
 * inside the marker's own layout. Each lookup goes through ButterKnife's Finder as a required
 * view, and unbind clears all three fields again.
 */
package com.renvevan.view;

import butterknife.ButterKnife;

import com.renvevan.R;

public class MyMarkerView$$ViewBinder<T extends MyMarkerView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tvContent = finder.castView(finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'"), R.id.tvContent, "field 'tvContent'");
        target.parentLayout = finder.castView(finder.findRequiredView(source, R.id.marker_background_view, "field 'parentLayout'"), R.id.marker_background_view, "field 'parentLayout'");
        target.tvDate = finder.castView(finder.findRequiredView(source, R.id.text_date, "field 'tvDate'"), R.id.text_date, "field 'tvDate'");
    }

    @Override
    public void unbind(T target) {
        // After unbind the marker holds no view references until the next bind.
        target.tvContent = null;
        target.parentLayout = null;
        target.tvDate = null;
    }
}
