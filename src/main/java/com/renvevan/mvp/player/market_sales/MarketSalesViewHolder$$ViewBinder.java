/*
 * Looks up the eight views of one sales row in the given source by id and stores each in the
 * matching field of the holder. Binding fails when any of them is missing or has the wrong type.
 * Unbind sets the same eight fields back to null.
 */
package com.renvevan.mvp.player.market_sales;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvevan.R;

public class MarketSalesViewHolder$$ViewBinder<T extends MarketSalesViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, and each cast reads the view that was just found.
        View view;
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
        target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        view = finder.findRequiredView(source, R.id.text_date, "field 'textDate'");
        target.textDate = finder.castView(view, R.id.text_date, "field 'textDate'");
        view = finder.findRequiredView(source, R.id.text_listed, "field 'textListed'");
        target.textListed = finder.castView(view, R.id.text_listed, "field 'textListed'");
        view = finder.findRequiredView(source, R.id.text_sold, "field 'textSold'");
        target.textSold = finder.castView(view, R.id.text_sold, "field 'textSold'");
        view = finder.findRequiredView(source, R.id.text_tax, "field 'textTax'");
        target.textTax = finder.castView(view, R.id.text_tax, "field 'textTax'");
        view = finder.findRequiredView(source, R.id.text_net_price, "field 'textNetPrice'");
        target.textNetPrice = finder.castView(view, R.id.text_net_price, "field 'textNetPrice'");
        // The two image views are required just like the texts.
        view = finder.findRequiredView(source, R.id.image_checked, "field 'imageChecked'");
        target.imageChecked = finder.castView(view, R.id.image_checked, "field 'imageChecked'");
        view = finder.findRequiredView(source, R.id.image_bin_bid, "field 'imageBinBid'");
        target.imageBinBid = finder.castView(view, R.id.image_bin_bid, "field 'imageBinBid'");
    }

    /**
     * Only the field references are cleared; the views themselves are left unchanged.
     */
    @Override
    public void unbind(T target) {
        target.layoutMain = null;
        target.textDate = null;
        target.textListed = null;
        target.textSold = null;
        target.textTax = null;
        target.textNetPrice = null;
        target.imageChecked = null;
        target.imageBinBid = null;
    }
}
