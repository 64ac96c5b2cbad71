/*
 * Connects an ImportGuideDialog to its views. bind looks up the background image and tutorial text
 * by id, casts them into the dialog's fields, and routes taps on the close button to onClose.
 * unbind then clears those two fields.
 */
package com.renvevan.mvp.import_home.guide;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class ImportGuideDialog$$ViewBinder<T extends ImportGuideDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.image_bg, "field 'imageBg'");
        target.imageBg = finder.castView(view, R.id.image_bg, "field 'imageBg'");
        view = (View) finder.findRequiredView(source, R.id.text_tutorial, "field 'textTutorial'");
        target.textTutorial = finder.castView(view, R.id.text_tutorial, "field 'textTutorial'");
        // The close button is looked up only to attach its listener, so no field holds it and
        // unbind has nothing to clear for it.
        view = (View) finder.findRequiredView(source, R.id.button_close, "method 'onClose'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClose();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.imageBg = null;
        target.textTutorial = null;
    }
}
