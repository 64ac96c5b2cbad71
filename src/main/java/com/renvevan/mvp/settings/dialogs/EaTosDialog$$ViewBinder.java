/*
 * Connects an EaTosDialog to its layout. bind finds each required view by id in the source and
 * casts four of them into the dialog's fields. It puts debouncing click listeners on layout_main,
 * layout_title, text_reject and text_accept, which call onMain, onLayoutTitle, onReject and
 * onDisconnect. The accept button is routed to the method named onDisconnect. unbind clears only
 * the four fields.
 */
package com.renvevan.mvp.settings.dialogs;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class EaTosDialog$$ViewBinder<T extends EaTosDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // One lookup of layout_main serves both the field and the onMain listener, so the
        // description names both for the error raised when the view is missing.
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain' and method 'onMain'");
        target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        // The debouncing listener drops quick repeat clicks, so a burst of taps reaches onMain
        // once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMain();
            }
        });
        target.layoutPopup = finder.castView((View) finder.findRequiredView(source, R.id.layout_popup, "field 'layoutPopup'"), R.id.layout_popup, "field 'layoutPopup'");
        target.frameLayout = finder.castView((View) finder.findRequiredView(source, R.id.layout_bottom_filters, "field 'frameLayout'"), R.id.layout_bottom_filters, "field 'frameLayout'");
        // onDisconnect later reads checkboxMarketing's checked state and passes it to the accept
        // listener.
        target.checkboxMarketing = finder.castView((View) finder.findRequiredView(source, R.id.checkbox_marketing, "field 'checkboxMarketing'"), R.id.checkbox_marketing, "field 'checkboxMarketing'");
        view = finder.findRequiredView(source, R.id.layout_title, "method 'onLayoutTitle'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLayoutTitle();
            }
        });
        view = finder.findRequiredView(source, R.id.text_reject, "method 'onReject'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onReject();
            }
        });
        // text_accept goes to onDisconnect, which is the dialog's accept handler, guarded there
        // against repeats.
        view = finder.findRequiredView(source, R.id.text_accept, "method 'onDisconnect'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDisconnect();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Click-only views have no fields, so only these four are nulled; the listeners stay on
        // the views.
        target.layoutMain = null;
        target.layoutPopup = null;
        target.frameLayout = null;
        target.checkboxMarketing = null;
    }
}
