/*
 * Fills the nine view fields of PlayerScreenLatestSalesTopItemViewHolder from views looked up by
 * id in the source, and unbind sets all nine back to null.
 */
package com.renvevan.mvp.player.latest_sales;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class PlayerScreenLatestSalesTopItemViewHolder$$ViewBinder<T extends PlayerScreenLatestSalesTopItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails when an id is missing from the layout and reports the quoted
        // field name. castView converts the found view to the field's declared type, including
        // Group for groupAdditionalData.
        target.layoutMain = finder.castView((View) finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
        target.layoutLatestSales = finder.castView((View) finder.findRequiredView(source, R.id.layout_latest_sales, "field 'layoutLatestSales'"), R.id.layout_latest_sales, "field 'layoutLatestSales'");
        target.textCheapestSale = finder.castView((View) finder.findRequiredView(source, R.id.text_cheapest_sale, "field 'textCheapestSale'"), R.id.text_cheapest_sale, "field 'textCheapestSale'");
        target.textAverageBin = finder.castView((View) finder.findRequiredView(source, R.id.text_average_bin, "field 'textAverageBin'"), R.id.text_average_bin, "field 'textAverageBin'");
        target.textNoLatestSales = finder.castView((View) finder.findRequiredView(source, R.id.text_no_latest_sales, "field 'textNoLatestSales'"), R.id.text_no_latest_sales, "field 'textNoLatestSales'");
        target.textCheapestSaleNoData = finder.castView((View) finder.findRequiredView(source, R.id.text_cheapest_sale_no_data, "field 'textCheapestSaleNoData'"), R.id.text_cheapest_sale_no_data, "field 'textCheapestSaleNoData'");
        target.textAverageBinNoData = finder.castView((View) finder.findRequiredView(source, R.id.text_average_bin_no_data, "field 'textAverageBinNoData'"), R.id.text_average_bin_no_data, "field 'textAverageBinNoData'");
        target.groupAdditionalData = finder.castView((View) finder.findRequiredView(source, R.id.group_additional_data, "field 'groupAdditionalData'"), R.id.group_additional_data, "field 'groupAdditionalData'");
        // containerLeft is declared as a plain View, so no cast step is needed and any view type
        // at that id is accepted.
        target.containerLeft = (View) finder.findRequiredView(source, R.id.container_left, "field 'containerLeft'");
    }

    @Override
    public void unbind(T target) {
        // After this the holder's fields are null, so any later use needs another bind. A field
        // added to bind above needs its own null here.
        target.layoutMain = null;
        target.layoutLatestSales = null;
        target.textCheapestSale = null;
        target.textAverageBin = null;
        target.textNoLatestSales = null;
        target.textCheapestSaleNoData = null;
        target.textAverageBinNoData = null;
        target.groupAdditionalData = null;
        target.containerLeft = null;
    }
}
