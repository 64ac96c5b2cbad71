/*
 * Looks up each view a SlideEditDialog needs by resource id and stores it in the dialog's matching
 * field. It also wires the positive and negative labels to onPositive and onNegative through
 * debounced click listeners. unbind later clears those field references. bind has to run before
 * the dialog reads any of these fields, so every id below must exist in the dialog's layout.
 */
package com.renvevan.mvp.common.dialogs.slide_edit;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class SlideEditDialog$$ViewBinder<T extends SlideEditDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted description names the field it fills and appears in the error ButterKnife
        // raises when the id is missing from the layout.
        view = finder.findRequiredView(source, R.id.text_message, "field 'textMessage'");
        target.textMessage = finder.castView(view, R.id.text_message, "field 'textMessage'");
        // This one view fills textPositive and also receives the click handler, so its description
        // names both uses.
        view = finder.findRequiredView(source, R.id.text_positive, "field 'textPositive' and method 'onPositive'");
        target.textPositive = finder.castView(view, R.id.text_positive, "field 'textPositive'");
        // The debouncing listener drops taps that arrive before the previous tap has been handled,
        // so a quick double tap calls onPositive only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onPositive();
            }
        });
        view = finder.findRequiredView(source, R.id.text_negative, "field 'textNegative' and method 'onNegative'");
        target.textNegative = finder.castView(view, R.id.text_negative, "field 'textNegative'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onNegative();
            }
        });
        // The remaining views only fill fields and get no listeners here; the arrow images get
        // their listeners later from the dialog itself.
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
        target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        view = finder.findRequiredView(source, R.id.seek_bar, "field 'seekBar'");
        target.seekBar = finder.castView(view, R.id.seek_bar, "field 'seekBar'");
        view = finder.findRequiredView(source, R.id.text_value, "field 'textValue'");
        target.textValue = finder.castView(view, R.id.text_value, "field 'textValue'");
        view = finder.findRequiredView(source, R.id.image_up, "field 'imageUp'");
        target.imageUp = finder.castView(view, R.id.image_up, "field 'imageUp'");
        view = finder.findRequiredView(source, R.id.image_down, "field 'imageDown'");
        target.imageDown = finder.castView(view, R.id.image_down, "field 'imageDown'");
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared; listeners already set on the views are left in
        // place.
        target.textMessage = null;
        target.textPositive = null;
        target.textNegative = null;
        target.layoutMain = null;
        target.seekBar = null;
        target.textValue = null;
        target.imageUp = null;
        target.imageDown = null;
    }
}
