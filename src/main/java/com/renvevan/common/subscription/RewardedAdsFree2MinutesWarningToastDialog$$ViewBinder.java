/*
 * Connects a RewardedAdsFree2MinutesWarningToastDialog to its layout. It fills four view fields
 * from required ids and sends taps on the main layout to onLayoutMain through a debounced
 * listener. unbind clears only those four fields. It leaves the click listener attached.
 */
package com.renvevan.common.subscription;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class RewardedAdsFree2MinutesWarningToastDialog$$ViewBinder<T extends RewardedAdsFree2MinutesWarningToastDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each required lookup fails with the quoted description if the layout lacks the id, so
        // the dialog's methods can count on these fields being non-null once bound.
        target.textMessage = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_message, "field 'textMessage'"), R.id.text_message, "field 'textMessage'");
        target.layoutPopup = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_popup, "field 'layoutPopup'"), R.id.layout_popup, "field 'layoutPopup'");
        target.textSecondLine = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_second_line, "field 'textSecondLine'"), R.id.text_second_line, "field 'textSecondLine'");
        target.layoutAction = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_action, "field 'layoutAction'"), R.id.layout_action, "field 'layoutAction'");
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
        target.textSecondLine = null;
        target.layoutAction = null;
    }
}
