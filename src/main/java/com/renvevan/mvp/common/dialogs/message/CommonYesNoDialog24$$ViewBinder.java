/*
 * Binds CommonYesNoDialog24's container, title, message and two buttons from source into its
 * fields. The yes and no clicks are routed to onYes and onNo through debouncing listeners. unbind
 * nulls the five fields. A missing id or a view of the wrong type makes the lookup throw with the
 * quoted description.
 */
package com.renvevan.mvp.common.dialogs.message;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class CommonYesNoDialog24$$ViewBinder<T extends CommonYesNoDialog24> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.layoutMain = finder.castView(finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
        target.textTitle = finder.castView(finder.findRequiredView(source, R.id.text_title, "field 'textTitle'"), R.id.text_title, "field 'textTitle'");
        target.textMessage = finder.castView(finder.findRequiredView(source, R.id.text_message, "field 'textMessage'"), R.id.text_message, "field 'textMessage'");
        View view = finder.findRequiredView(source, R.id.text_yes, "field 'textYes' and method 'onYes'");
        target.textYes = (TextView) finder.castView(view, R.id.text_yes, "field 'textYes'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onYes();
            }
        });
        // The no button is found under the text_cancel id, so the layout's cancel view is the one
        // stored in textNo and wired to onNo.
        view = finder.findRequiredView(source, R.id.text_cancel, "field 'textNo' and method 'onNo'");
        target.textNo = (TextView) finder.castView(view, R.id.text_cancel, "field 'textNo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onNo();
            }
        });
    }

    public void unbind(T target) {
        target.layoutMain = null;
        target.textTitle = null;
        target.textMessage = null;
        target.textYes = null;
        target.textNo = null;
    }
}
