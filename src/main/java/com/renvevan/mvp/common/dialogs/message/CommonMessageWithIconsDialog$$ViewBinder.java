/*
 * Wires CommonMessageWithIconsDialog to its layout. bind looks up each required view by id from
 * source, stores the typed ones in the dialog's fields, and attaches click listeners that forward
 * to the dialog's handlers. unbind clears the stored fields. The two image views are never stored:
 * they only get listeners, and their handlers reuse the negative and positive paths. bind needs
 * the layout already set, because a missing id or a view of the wrong type makes the lookup throw,
 * with the quoted description in its message.
 */
package com.renvevan.mvp.common.dialogs.message;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class CommonMessageWithIconsDialog$$ViewBinder<T extends CommonMessageWithIconsDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.textMessage = finder.castView(finder.findRequiredView(source, R.id.text_message, "field 'textMessage'"), R.id.text_message, "field 'textMessage'");
        // A view that is both a field and a click target is looked up once into view, so the same
        // instance gets the cast and the listener.
        View view = finder.findRequiredView(source, R.id.text_positive, "field 'textPositive' and method 'onPositive'");
        target.textPositive = (TextView) finder.castView(view, R.id.text_positive, "field 'textPositive'");
        // ButterKnife's DebouncingOnClickListener ignores clicks that arrive before the re-enable
        // it posts after a click has run. A quick double tap therefore dismisses and reports only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onPositive();
            }
        });
        view = finder.findRequiredView(source, R.id.text_negative, "field 'textNegative' and method 'onNegative'");
        target.textNegative = (TextView) finder.castView(view, R.id.text_negative, "field 'textNegative'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onNegative();
            }
        });
        view = finder.findRequiredView(source, R.id.text_neutral, "field 'textNeutral' and method 'onNeutral'");
        target.textNeutral = (TextView) finder.castView(view, R.id.text_neutral, "field 'textNeutral'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onNeutral();
            }
        });
        target.editText = finder.castView(finder.findRequiredView(source, R.id.edit_text, "field 'editText'"), R.id.edit_text, "field 'editText'");
        target.scrollItems = finder.castView(finder.findRequiredView(source, R.id.scroll_list, "field 'scrollItems'"), R.id.scroll_list, "field 'scrollItems'");
        target.layoutList = finder.castView(finder.findRequiredView(source, R.id.layout_list, "field 'layoutList'"), R.id.layout_list, "field 'layoutList'");
        target.layoutMain = finder.castView(finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
        // The image buttons are looked up only to receive listeners; no field holds them, so
        // unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.image_negative, "method 'onImageNegative'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onImageNegative();
            }
        });
        view = finder.findRequiredView(source, R.id.image_positive, "method 'onImagePositive'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onImagePositive();
            }
        });
    }

    /**
     * Only the fields are nulled; the click listeners set in bind stay on the views.
     */
    public void unbind(T target) {
        target.textMessage = null;
        target.textPositive = null;
        target.textNegative = null;
        target.textNeutral = null;
        target.editText = null;
        target.scrollItems = null;
        target.layoutList = null;
        target.layoutMain = null;
    }
}
