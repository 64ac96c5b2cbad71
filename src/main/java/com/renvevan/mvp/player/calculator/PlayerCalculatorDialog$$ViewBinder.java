/*
 * Wires the calculator dialog's views to its fields and click handlers through ButterKnife's
 * finder. Each required view is looked up by id in the source, cast to the field's type and
 * assigned, and clicks on three views are forwarded to the dialog's methods. The layout_main view
 * is both the layoutMain field and the onMain click target, so it is found once and reused. unbind
 * clears the view fields but does not remove the listeners set in bind.
 */
package com.renvevan.mvp.player.calculator;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class PlayerCalculatorDialog$$ViewBinder<T extends PlayerCalculatorDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from the layout, and this description
        // string, naming both the field and the method, is what that failure reports.
        view = (View) finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain' and method 'onMain'");
        target.layoutMain = (ViewGroup) finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        // DebouncingOnClickListener ignores further clicks until its re-enable is posted, so a
        // fast double tap calls onMain once rather than starting two closes.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMain();
            }
        });
        // These views only need to be stored, so each lookup and cast is done inline with no
        // listener attached.
        target.layoutPopup = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_popup, "field 'layoutPopup'"), R.id.layout_popup, "field 'layoutPopup'");
        target.frameLayout = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_bottom_filters, "field 'frameLayout'"), R.id.layout_bottom_filters, "field 'frameLayout'");
        target.layoutTopButtons = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_top_buttons, "field 'layoutTopButtons'"), R.id.layout_top_buttons, "field 'layoutTopButtons'");
        target.textPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_price, "field 'textPrice'"), R.id.text_price, "field 'textPrice'");
        target.textEaTax = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_ea_tax, "field 'textEaTax'"), R.id.text_ea_tax, "field 'textEaTax'");
        target.textAfterEaTax = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_after_ea_tax, "field 'textAfterEaTax'"), R.id.text_after_ea_tax, "field 'textAfterEaTax'");
        ((View) finder.findRequiredView(source, R.id.view_close, "method 'onCancel'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCancel();
            }
        });
        ((View) finder.findRequiredView(source, R.id.layout_title, "method 'onLayoutTitle'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLayoutTitle();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulls the seven fields assigned in bind, so the dialog stops holding references to its
        // views.
        target.layoutMain = null;
        target.layoutPopup = null;
        target.frameLayout = null;
        target.layoutTopButtons = null;
        target.textPrice = null;
        target.textEaTax = null;
        target.textAfterEaTax = null;
    }
}
