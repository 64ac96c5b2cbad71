/*
 * Copies the four child views of a CommonTextAndIcon into its fields once its layout is in place,
 * and clears them again on unbind. Each lookup uses findRequiredView, so a layout lacking any of
 * the four ids fails during bind instead of leaving a null field. castView then turns the found
 * view into the field's type.
 */
package com.renvevan.common.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class CommonTextAndIcon$$ViewBinder<T extends com.renvevan.common.ui.CommonTextAndIcon> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.image, "field 'image'");
        target.image = finder.castView(view, R.id.image, "field 'image'");
        view = finder.findRequiredView(source, R.id.image_end, "field 'imageEnd'");
        target.imageEnd = finder.castView(view, R.id.image_end, "field 'imageEnd'");
        view = finder.findRequiredView(source, R.id.text, "field 'text'");
        target.text = finder.castView(view, R.id.text, "field 'text'");
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
        target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    }

    @Override
    public void unbind(T target) {
        target.image = null;
        target.imageEnd = null;
        target.text = null;
        target.layoutMain = null;
    }
}
