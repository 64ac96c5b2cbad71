/*
 * Binds the role dialog's five views by id and attaches click handlers: the main layout calls
 * onMain, the close view calls onCancel, and the title layout calls onLayoutTitle. Each lookup
 * fails if its id is missing from the dialog layout. unbind nulls the five fields but leaves the
 * listeners attached to the views.
 */
package com.renvevan.mvp.player.roles;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class PlayerRoleDialog$$ViewBinder<T extends com.renvevan.mvp.player.roles.PlayerRoleDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void unbind(T target) {
        target.layoutMain = null;
        target.layoutPopup = null;
        target.frameLayout = null;
        target.textTitle = null;
        target.textDescription = null;
    }

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // layout_main is both a bound field and a click target, so one lookup serves both, and the
        // message names both for the failure case.
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain' and method 'onMain'");
        target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        // ButterKnife's debouncing listener ignores further clicks on debounced views until the
        // main thread has made a pass after the first click, which limits repeated dismiss calls.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.onMain();
            }
        });
        view = finder.findRequiredView(source, R.id.layout_popup, "field 'layoutPopup'");
        target.layoutPopup = finder.castView(view, R.id.layout_popup, "field 'layoutPopup'");
        // The view with id layout_bottom_filters is stored in frameLayout, which the dialog drives
        // as its bottom sheet.
        view = finder.findRequiredView(source, R.id.layout_bottom_filters, "field 'frameLayout'");
        target.frameLayout = finder.castView(view, R.id.layout_bottom_filters, "field 'frameLayout'");
        view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
        target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
        view = finder.findRequiredView(source, R.id.text_description, "field 'textDescription'");
        target.textDescription = finder.castView(view, R.id.text_description, "field 'textDescription'");
        // view_close and layout_title are click targets only, so no field keeps a reference to
        // them.
        view = finder.findRequiredView(source, R.id.view_close, "method 'onCancel'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.onCancel();
            }
        });
        view = finder.findRequiredView(source, R.id.layout_title, "method 'onLayoutTitle'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.onLayoutTitle();
            }
        });
    }
}
