/*
 * Looks up the red-button yes/no dialog's five views by id and wires its yes and cancel views to
 * onYes and onNo. Every lookup is required, so the layout must contain every id. The text_cancel
 * id fills the field named textNo.
 */
package com.renvevan.mvp.common.dialogs.message;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class CommonYesNoDialog24WithRedButton$$ViewBinder<T extends CommonYesNoDialog24WithRedButton> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.layoutMain = finder.castView((View) finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
        target.textTitle = finder.castView((View) finder.findRequiredView(source, R.id.text_title, "field 'textTitle'"), R.id.text_title, "field 'textTitle'");
        target.textMessage = finder.castView((View) finder.findRequiredView(source, R.id.text_message, "field 'textMessage'"), R.id.text_message, "field 'textMessage'");
        // This view is both stored in textYes and given a debouncing listener, so a rapid double
        // tap calls onYes only once.
        View view = (View) finder.findRequiredView(source, R.id.text_yes, "field 'textYes' and method 'onYes'");
        target.textYes = finder.castView(view, R.id.text_yes, "field 'textYes'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onYes();
            }

        });
        // The variable is reused for the cancel button. Note that the id text_cancel differs from
        // the field name textNo.
        view = (View) finder.findRequiredView(source, R.id.text_cancel, "field 'textNo' and method 'onNo'");
        target.textNo = finder.castView(view, R.id.text_cancel, "field 'textNo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNo();
            }

        });
    }

    @Override
    public void unbind(T target) {
        // Unbinding nulls the fields only; the listeners installed in bind remain on the views.
        target.layoutMain = null;
        target.textTitle = null;
        target.textMessage = null;
        target.textYes = null;
        target.textNo = null;
    }
}
