/*
 * Connects a DisconnectEaAccountDialog to its layout. bind finds each required view by id in the
 * source and casts four of them into the dialog's fields. It puts debouncing click listeners on
 * layout_main, layout_title and text_disconnect, which call onMain, onLayoutTitle and
 * onDisconnect. unbind clears only the four fields.
 */
package com.renvevan.mvp.settings.dialogs;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class DisconnectEaAccountDialog$$ViewBinder<T extends DisconnectEaAccountDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // One lookup of layout_main serves both the field and the onMain listener, so the
        // description string names both for the error ButterKnife raises when the view is missing.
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
        target.textMessage = finder.castView((View) finder.findRequiredView(source, R.id.text_message, "field 'textMessage'"), R.id.text_message, "field 'textMessage'");
        // layout_title and text_disconnect are bound for clicks only and get no field, so unbind
        // has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.layout_title, "method 'onLayoutTitle'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLayoutTitle();
            }
        });
        view = finder.findRequiredView(source, R.id.text_disconnect, "method 'onDisconnect'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDisconnect();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only fields are nulled here; the click listeners set in bind stay attached to their
        // views.
        target.layoutMain = null;
        target.layoutPopup = null;
        target.frameLayout = null;
        target.textMessage = null;
    }
}
