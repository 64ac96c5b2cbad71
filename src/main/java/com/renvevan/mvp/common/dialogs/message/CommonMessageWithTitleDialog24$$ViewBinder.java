/*
 * Binds CommonMessageWithTitleDialog24's message, title and OK views from source into its fields
 * and makes a click on the OK view call onOk. unbind nulls the three fields. Each lookup throws if
 * the id is missing or the view has the wrong type, naming the field in the message.
 */
package com.renvevan.mvp.common.dialogs.message;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class CommonMessageWithTitleDialog24$$ViewBinder<T extends CommonMessageWithTitleDialog24> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.textMessage = finder.castView(finder.findRequiredView(source, R.id.text_message, "field 'textMessage'"), R.id.text_message, "field 'textMessage'");
        target.textTitle = finder.castView(finder.findRequiredView(source, R.id.text_title, "field 'textTitle'"), R.id.text_title, "field 'textTitle'");
        View view = finder.findRequiredView(source, R.id.text_ok, "field 'textOk' and method 'onOk'");
        target.textOk = (TextView) finder.castView(view, R.id.text_ok, "field 'textOk'");
        // The debouncing listener drops clicks that arrive before its posted re-enable runs, so a
        // quick double tap calls onOk once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onOk();
            }
        });
    }

    public void unbind(T target) {
        target.textMessage = null;
        target.textTitle = null;
        target.textOk = null;
    }
}
