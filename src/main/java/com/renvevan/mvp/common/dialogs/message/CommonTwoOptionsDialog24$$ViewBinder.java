/*
 * Binds CommonTwoOptionsDialog24's title and three clickable text views from source. Option 1,
 * option 2 and cancel each get a stored field and a click listener that forwards to onOption1,
 * onOption2 or onCancel. unbind nulls the four fields but leaves the listeners on the views. A
 * missing id or a view of the wrong type makes the lookup throw, naming the field and method in
 * the message.
 */
package com.renvevan.mvp.common.dialogs.message;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class CommonTwoOptionsDialog24$$ViewBinder<T extends CommonTwoOptionsDialog24> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.textTitle = finder.castView(finder.findRequiredView(source, R.id.text_title, "field 'textTitle'"), R.id.text_title, "field 'textTitle'");
        View view = finder.findRequiredView(source, R.id.text_option_1, "field 'textOption1' and method 'onOption1'");
        target.textOption1 = (TextView) finder.castView(view, R.id.text_option_1, "field 'textOption1'");
        // The debouncing guard drops a click that arrives before the re-enable posted by the
        // previous click has run, so a tap burst over the options reports only one choice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onOption1();
            }
        });
        view = finder.findRequiredView(source, R.id.text_option_2, "field 'textOption2' and method 'onOption2'");
        target.textOption2 = (TextView) finder.castView(view, R.id.text_option_2, "field 'textOption2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onOption2();
            }
        });
        view = finder.findRequiredView(source, R.id.text_cancel, "field 'textCancel' and method 'onCancel'");
        target.textCancel = (TextView) finder.castView(view, R.id.text_cancel, "field 'textCancel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onCancel();
            }
        });
    }

    public void unbind(T target) {
        target.textTitle = null;
        target.textOption1 = null;
        target.textOption2 = null;
        target.textCancel = null;
    }
}
