/*
 * Connects the four annotated view fields of LatestSalesShortView to views in its inflated layout,
 * and clears them again. bind looks up each id in source and casts the view to the field's type.
 * findRequiredView fails with the quoted field name when an id is absent. unbind sets every field
 * to null so the target keeps no view references.
 */
package com.renvevan.common.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvevan.R;

public class LatestSalesShortView$$ViewBinder<T extends LatestSalesShortView> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.textDate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_date, "field 'textDate'"), R.id.text_date, "field 'textDate'");
        target.textSoldFor = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_sold_for, "field 'textSoldFor'"), R.id.text_sold_for, "field 'textSoldFor'");
        target.imageCoin = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_coin, "field 'imageCoin'"), R.id.image_coin, "field 'imageCoin'");
        target.imageBinBid = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_bin_bid, "field 'imageBinBid'"), R.id.image_bin_bid, "field 'imageBinBid'");
    }

    @Override
    public void unbind(T target) {
        target.textDate = null;
        target.textSoldFor = null;
        target.imageCoin = null;
        target.imageBinBid = null;
    }
}
