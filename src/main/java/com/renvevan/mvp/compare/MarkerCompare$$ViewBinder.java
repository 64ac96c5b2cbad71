/*
 * Binds the chart marker's index and date TextViews and its background container to the views with
 * matching ids in source; the container field is filled from R.id.marker_background_view. There is
 * no parent binder, so unbind only nulls these three fields.
 */
package com.renvevan.mvp.compare;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class MarkerCompare$$ViewBinder<T extends MarkerCompare> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.text_index, "field 'textIndex'");
        target.textIndex = finder.castView(view, R.id.text_index, "field 'textIndex'");
        view = finder.findRequiredView(source, R.id.text_date, "field 'textDate'");
        target.textDate = finder.castView(view, R.id.text_date, "field 'textDate'");
        view = finder.findRequiredView(source, R.id.marker_background_view, "field 'layoutBackground'");
        target.layoutBackground = finder.castView(view, R.id.marker_background_view, "field 'layoutBackground'");
    }

    @Override
    public void unbind(T target) {
        target.textIndex = null;
        target.textDate = null;
        target.layoutBackground = null;
    }
}
