/*
 * Binds ConnectEaAccountDialog's five view fields to its content view and routes three taps: the
 * backdrop layout_main to onMain, the title strip to onLayoutTitle and the connect row to
 * onConnect. The dialog calls bind after setContentView. unbind nulls the fields but leaves the
 * click listeners in place.
 */
package com.renvevan.mvp.profile.dialogs;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class ConnectEaAccountDialog$$ViewBinder<T extends ConnectEaAccountDialog> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // layout_main is both a bound field and a click target, so one lookup feeds both, and the
        // description names both uses for the failure message.
        View view = (View) finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain' and method 'onMain'");
        target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMain();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.layout_popup, "field 'layoutPopup'");
        target.layoutPopup = finder.castView(view, R.id.layout_popup, "field 'layoutPopup'");
        // The id and the field name differ; the quoted string only shapes the error text when the
        // view is missing.
        view = (View) finder.findRequiredView(source, R.id.layout_bottom_filters, "field 'frameLayout'");
        target.frameLayout = finder.castView(view, R.id.layout_bottom_filters, "field 'frameLayout'");
        view = (View) finder.findRequiredView(source, R.id.text_message, "field 'textMessage'");
        target.textMessage = finder.castView(view, R.id.text_message, "field 'textMessage'");
        view = (View) finder.findRequiredView(source, R.id.image_ea_logo, "field 'imageEaLogo'");
        target.imageEaLogo = finder.castView(view, R.id.image_ea_logo, "field 'imageEaLogo'");
        // layout_title and the connect row are looked up only for their listeners and are stored
        // in no field.
        view = (View) finder.findRequiredView(source, R.id.layout_title, "method 'onLayoutTitle'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLayoutTitle();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.layout_connect_to_ea_account, "method 'onConnect'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onConnect();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clears view references only; the three click listeners still reference the target until
        // the views themselves are released.
        target.layoutMain = null;
        target.layoutPopup = null;
        target.frameLayout = null;
        target.textMessage = null;
        target.imageEaLogo = null;
    }
}
