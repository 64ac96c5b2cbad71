/*
 * Binds the filter dialog's six view fields and attaches click handlers through ButterKnife's
 * debouncing listener. The main layout, the three filter texts and the title each call their own
 * method on the dialog. The title is wired for clicks only and gets no field. Unbind clears the
 * six fields.
 */
package com.renvevan.mvp.player.market_sales.dialogs;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class MarketSalesSoldDialog$$ViewBinder<T extends MarketSalesSoldDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain' and method 'onMain'");
        target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        // The debouncing listener drops any further click, on any view that uses it, until the
        // main thread has run the re-enable step it posts after a click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // target is final so that the anonymous listener can call back into the dialog.
                target.onMain();
            }
        });
        view = finder.findRequiredView(source, R.id.layout_popup, "field 'layoutPopup'");
        target.layoutPopup = finder.castView(view, R.id.layout_popup, "field 'layoutPopup'");
        // This frame is the view that the dialog later drives as a bottom sheet.
        view = finder.findRequiredView(source, R.id.layout_bottom_filters, "field 'frameLayout'");
        target.frameLayout = finder.castView(view, R.id.layout_bottom_filters, "field 'frameLayout'");
        view = finder.findRequiredView(source, R.id.text_all, "field 'textAll' and method 'onTextAll'");
        target.textAll = finder.castView(view, R.id.text_all, "field 'textAll'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTextAll();
            }
        });
        view = finder.findRequiredView(source, R.id.text_sold, "field 'textSold' and method 'onTextSold'");
        target.textSold = finder.castView(view, R.id.text_sold, "field 'textSold'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTextSold();
            }
        });
        view = finder.findRequiredView(source, R.id.text_not_sold, "field 'textNotSold' and method 'onTextNotSold'");
        target.textNotSold = finder.castView(view, R.id.text_not_sold, "field 'textNotSold'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTextNotSold();
            }
        });
        view = finder.findRequiredView(source, R.id.layout_title, "method 'onLayoutTitle'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLayoutTitle();
            }
        });
    }

    /**
     * The click listeners stay attached to the views; only the field references are cleared.
     */
    @Override
    public void unbind(T target) {
        target.layoutMain = null;
        target.layoutPopup = null;
        target.frameLayout = null;
        target.textAll = null;
        target.textSold = null;
        target.textNotSold = null;
    }
}
