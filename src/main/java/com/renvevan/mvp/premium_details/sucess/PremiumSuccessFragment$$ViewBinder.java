/*
 * Binds PremiumSuccessFragment to its layout. The background image is stored in imageBg, and the
 * start text gets a debounced listener that calls onStartClick. unbind clears only imageBg.
 */
package com.renvevan.mvp.premium_details.sucess;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class PremiumSuccessFragment$$ViewBinder<T extends com.renvevan.mvp.premium_details.sucess.PremiumSuccessFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.image_bg, "field 'imageBg'");
        target.imageBg = finder.castView(view, R.id.image_bg, "field 'imageBg'");
        // The start text is required to exist but is not kept in a field. A failed lookup reports
        // the quoted method name.
        view = finder.findRequiredView(source, R.id.text_start, "method 'onStartClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onStartClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.imageBg = null;
    }
}
