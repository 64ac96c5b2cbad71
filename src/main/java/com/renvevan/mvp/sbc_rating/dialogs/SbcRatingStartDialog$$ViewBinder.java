/*
 * Connects a SbcRatingStartDialog to its layout: layoutMain is filled from R.id.layout_main, and
 * the close image and the got-it text each get a debounced click listener that calls the dialog's
 * onOk or onGotIt.
 */
package com.renvevan.mvp.sbc_rating.dialogs;

import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class SbcRatingStartDialog$$ViewBinder<T extends SbcRatingStartDialog> implements ButterKnife.ViewBinder<T> {

    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the quoted field or method if the id is
        // absent from the layout.
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
        target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        view = finder.findRequiredView(source, R.id.image_close, "method 'onOk'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onOk();
            }
        });
        view = finder.findRequiredView(source, R.id.text_got_it, "method 'onGotIt'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onGotIt();
            }
        });
    }

    /**
     * Only the field is cleared; the click listeners stay on their views.
     */
    @Override public void unbind(T target) {
        target.layoutMain = null;
    }
}
