/*
 * Attaches the yes/no dialog's five views from its content view and routes the two button views to
 * the dialog's click methods. A required lookup fails if the inflated layout lacks the id, so the
 * layout and these ids must stay in step. The cancel view carries the id text_cancel but fills the
 * field textNo and calls onNo.
 */
package com.renvevan.mvp.common.dialogs.message;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class CommonYesNoDialog24WithGreenButton$$ViewBinder<T extends CommonYesNoDialog24WithGreenButton> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.layoutMain = finder.castView((View) finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
        target.textTitle = finder.castView((View) finder.findRequiredView(source, R.id.text_title, "field 'textTitle'"), R.id.text_title, "field 'textTitle'");
        target.textMessage = finder.castView((View) finder.findRequiredView(source, R.id.text_message, "field 'textMessage'"), R.id.text_message, "field 'textMessage'");
        // One lookup serves both the textYes field and its click listener. The debouncing listener
        // keeps a quick double tap from calling onYes twice.
        View view = (View) finder.findRequiredView(source, R.id.text_yes, "field 'textYes' and method 'onYes'");
        target.textYes = finder.castView(view, R.id.text_yes, "field 'textYes'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onYes();
            }

        });
        // The same view variable is reused for the second button. Its id name differs from the
        // field name textNo.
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
        // Only the fields are cleared here; the click listeners set in bind stay on the views.
        target.layoutMain = null;
        target.textTitle = null;
        target.textMessage = null;
        target.textYes = null;
        target.textNo = null;
    }
}
