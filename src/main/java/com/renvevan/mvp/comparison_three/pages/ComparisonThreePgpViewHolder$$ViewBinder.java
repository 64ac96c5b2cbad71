/*
 * Wires the eight views of a ComparisonThreePgpViewHolder's layout into its fields, and clears
 * them again. bind finds each required id in source through the Finder, casts it to the field's
 * type and assigns it. unbind nulls all eight fields.
 */
package com.renvevan.mvp.comparison_three.pages;

import android.view.View;

import com.renvevan.R;

public class ComparisonThreePgpViewHolder$$ViewBinder<T extends ComparisonThreePgpViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable holds each found view until it is cast and stored.
        View view;
        // A missing id fails at this point with an error naming the quoted field.
        view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
        target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
        view = finder.findRequiredView(source, R.id.text_value_1, "field 'textValue1'");
        target.textValue1 = finder.castView(view, R.id.text_value_1, "field 'textValue1'");
        view = finder.findRequiredView(source, R.id.text_value_2, "field 'textValue2'");
        target.textValue2 = finder.castView(view, R.id.text_value_2, "field 'textValue2'");
        view = finder.findRequiredView(source, R.id.text_value_3, "field 'textValue3'");
        target.textValue3 = finder.castView(view, R.id.text_value_3, "field 'textValue3'");
        // This layout must provide image_1 to image_3, one image per value slot.
        view = finder.findRequiredView(source, R.id.image_1, "field 'image1'");
        target.image1 = finder.castView(view, R.id.image_1, "field 'image1'");
        view = finder.findRequiredView(source, R.id.image_2, "field 'image2'");
        target.image2 = finder.castView(view, R.id.image_2, "field 'image2'");
        view = finder.findRequiredView(source, R.id.image_3, "field 'image3'");
        target.image3 = finder.castView(view, R.id.image_3, "field 'image3'");
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
        target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    }

    @Override
    public void unbind(T target) {
        // After this the holder keeps no view references; its bind method must not run again until
        // views are rebound.
        target.textTitle = null;
        target.textValue1 = null;
        target.textValue2 = null;
        target.textValue3 = null;
        target.image1 = null;
        target.image2 = null;
        target.image3 = null;
        target.layoutMain = null;
    }
}
