/*
 * Connects the seven annotated TextView fields of LatestSalesView to the views in its inflated
 * layout, and releases them. bind finds each id in source and casts the view to TextView, using
 * the quoted field name in the error when an id is missing. unbind nulls all seven fields in the
 * same order.
 */
package com.renvevan.common.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvevan.R;

public class LatestSalesView$$ViewBinder<T extends LatestSalesView> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Lookups run in field order, so a missing id stops binding at that point and leaves the
        // later fields unset.
        target.textDate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_date, "field 'textDate'"), R.id.text_date, "field 'textDate'");
        target.textTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_time, "field 'textTime'"), R.id.text_time, "field 'textTime'");
        target.textListedFor = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_listed_for, "field 'textListedFor'"), R.id.text_listed_for, "field 'textListedFor'");
        target.textSoldFor = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_sold_for, "field 'textSoldFor'"), R.id.text_sold_for, "field 'textSoldFor'");
        target.textEaTax = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_ea_tax, "field 'textEaTax'"), R.id.text_ea_tax, "field 'textEaTax'");
        target.textNetPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_net_price, "field 'textNetPrice'"), R.id.text_net_price, "field 'textNetPrice'");
        target.textBinBid = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_bin_bid, "field 'textBinBid'"), R.id.text_bin_bid, "field 'textBinBid'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the view references once the target no longer needs them.
        target.textDate = null;
        target.textTime = null;
        target.textListedFor = null;
        target.textSoldFor = null;
        target.textEaTax = null;
        target.textNetPrice = null;
        target.textBinBid = null;
    }
}
