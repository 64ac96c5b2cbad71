/*
 * Connects a SubscriptionLinkedToastDialog to its layout. The message text and the popup container
 * are filled from required ids. Taps on the main layout reach onLayoutMain through a debounced
 * listener. unbind clears the two fields.
 */
package com.renvevan.common.subscription;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class SubscriptionLinkedToastDialog$$ViewBinder<T extends SubscriptionLinkedToastDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.textMessage = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_message, "field 'textMessage'"), R.id.text_message, "field 'textMessage'");
        target.layoutPopup = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_popup, "field 'layoutPopup'"), R.id.layout_popup, "field 'layoutPopup'");
        ((View) finder.findRequiredView(source, R.id.layout_main, "method 'onLayoutMain'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onLayoutMain();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.textMessage = null;
        target.layoutPopup = null;
    }
}
