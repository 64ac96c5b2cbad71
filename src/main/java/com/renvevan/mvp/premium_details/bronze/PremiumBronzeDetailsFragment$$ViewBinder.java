/*
 * Wires the bronze premium details fragment to its inflated layout. bind looks up each required
 * view by id, casts it to the field's declared type and stores it on the target, then routes taps
 * on the back image to onBack through a debounced listener. unbind clears the six stored
 * references but does not remove that listener.
 */
package com.renvevan.mvp.premium_details.bronze;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class PremiumBronzeDetailsFragment$$ViewBinder<T extends com.renvevan.mvp.premium_details.bronze.PremiumBronzeDetailsFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description if the id is missing from the layout,
        // and castView fails if the view is not the field's type, so each id here must exist in
        // the layout with a matching view class.
        view = finder.findRequiredView(source, R.id.image_bg, "field 'imageBg'");
        target.imageBg = finder.castView(view, R.id.image_bg, "field 'imageBg'");
        view = finder.findRequiredView(source, R.id.text_subscribe_now, "field 'textSubscribeNow'");
        target.textSubscribeNow = finder.castView(view, R.id.text_subscribe_now, "field 'textSubscribeNow'");
        view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
        target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
        view = finder.findRequiredView(source, R.id.text_price, "field 'textPrice'");
        target.textPrice = finder.castView(view, R.id.text_price, "field 'textPrice'");
        view = finder.findRequiredView(source, R.id.text_trial, "field 'textTrial'");
        target.textTrial = finder.castView(view, R.id.text_trial, "field 'textTrial'");
        view = finder.findRequiredView(source, R.id.layout_free_trial, "field 'layoutFreeTrial'");
        target.layoutFreeTrial = finder.castView(view, R.id.layout_free_trial, "field 'layoutFreeTrial'");
        // The back image is never stored in a field; only its click is routed, and the debouncing
        // listener ignores rapid repeat taps.
        view = finder.findRequiredView(source, R.id.image_back, "method 'onBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBack();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.imageBg = null;
        target.textSubscribeNow = null;
        target.textTitle = null;
        target.textPrice = null;
        target.textTrial = null;
        target.layoutFreeTrial = null;
    }
}
