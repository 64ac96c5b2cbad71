/*
 * Connects a MarketSalesTypeDialog to its inflated layout. bind looks up each required view by id
 * and casts it into the dialog's matching field. For five of the views it also attaches a click
 * listener that forwards to a dialog handler. unbind clears the six fields again. bind has to run
 * after the dialog's layout is set, because every lookup is required and the handlers read those
 * fields.
 */
package com.renvevan.mvp.player.market_sales.dialogs;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class MarketSalesTypeDialog$$ViewBinder<T extends MarketSalesTypeDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T t, Object obj) {
        // findRequiredView fails when the id is absent from the layout, so every id used here has
        // to exist in the dialog's layout; the description string only feeds that failure message.
        View view = (View) finder.findRequiredView(obj, R.id.layout_main, "field 'layoutMain' and method 'onMain'");
        t.layoutMain = (ViewGroup) finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        // DebouncingOnClickListener ignores further clicks that arrive in quick succession, which
        // keeps a rapid double tap on the backdrop from starting the close path twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                t.onMain();
            }
        });
        t.layoutPopup = (ViewGroup) finder.castView((View) finder.findRequiredView(obj, R.id.layout_popup, "field 'layoutPopup'"), R.id.layout_popup, "field 'layoutPopup'");
        t.frameLayout = (FrameLayout) finder.castView((View) finder.findRequiredView(obj, R.id.layout_bottom_filters, "field 'frameLayout'"), R.id.layout_bottom_filters, "field 'frameLayout'");
        View view2 = (View) finder.findRequiredView(obj, R.id.layout_all, "field 'layoutAll' and method 'onLayoutAll'");
        t.layoutAll = (ViewGroup) finder.castView(view2, R.id.layout_all, "field 'layoutAll'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view3) {
                t.onLayoutAll();
            }
        });
        View view3 = (View) finder.findRequiredView(obj, R.id.layout_bin, "field 'layoutBin' and method 'onLayoutBin'");
        t.layoutBin = (ViewGroup) finder.castView(view3, R.id.layout_bin, "field 'layoutBin'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view4) {
                t.onLayoutBin();
            }
        });
        View view4 = (View) finder.findRequiredView(obj, R.id.layout_bid, "field 'layoutBid' and method 'onLayoutBid'");
        t.layoutBid = (ViewGroup) finder.castView(view4, R.id.layout_bid, "field 'layoutBid'");
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view5) {
                t.onLayoutBid();
            }
        });
        ((View) finder.findRequiredView(obj, R.id.layout_title, "method 'onLayoutTitle'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view5) {
                t.onLayoutTitle();
            }
        });
    }

    @Override
    public void unbind(T t) {
        // Only fields are cleared here; the click listeners set in bind stay on their views, and
        // layout_title has no field, so nothing is cleared for it.
        t.layoutMain = null;
        t.layoutPopup = null;
        t.frameLayout = null;
        t.layoutAll = null;
        t.layoutBin = null;
        t.layoutBid = null;
    }
}
