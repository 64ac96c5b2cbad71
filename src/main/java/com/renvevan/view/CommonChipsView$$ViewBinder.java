/*
 * Binds CommonChipsView's four fields (card, layoutMain, textName, imageRemove) by id, casting
 * each to its declared type, and nulls them again in unbind. No click handlers are attached, so
 * imageRemove is only a field here.
 */
package com.renvevan.view;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class CommonChipsView$$ViewBinder<T extends CommonChipsView> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id fails the lookup with an error quoting the field description.
        view = finder.findRequiredView(source, R.id.card, "field 'card'");
        target.card = finder.castView(view, R.id.card, "field 'card'");
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
        target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        view = finder.findRequiredView(source, R.id.text_name, "field 'textName'");
        target.textName = finder.castView(view, R.id.text_name, "field 'textName'");
        view = finder.findRequiredView(source, R.id.image_remove, "field 'imageRemove'");
        target.imageRemove = finder.castView(view, R.id.image_remove, "field 'imageRemove'");
    }

    @Override public void unbind(T target) {
        target.card = null;
        target.layoutMain = null;
        target.textName = null;
        target.imageRemove = null;
    }
}
