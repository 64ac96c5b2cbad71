/*
 * Fills the nine view fields of PlayerScreenLatestSalesBottomItemViewHolder from views looked up
 * by id in the source and casts each one to the field's declared type. unbind nulls the same nine
 * fields, so the holder must not update views after unbind until bind runs again.
 */
package com.renvevan.mvp.player.latest_sales;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class PlayerScreenLatestSalesBottomItemViewHolder$$ViewBinder<T extends PlayerScreenLatestSalesBottomItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup uses findRequiredView, which fails when the id is missing from the inflated
        // layout, and the quoted field name is what that failure reports. castView then fails if
        // the found view is not the field's type.
        target.layoutMain = finder.castView((View) finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
        target.textDiscardPrice = finder.castView((View) finder.findRequiredView(source, R.id.text_discard_price, "field 'textDiscardPrice'"), R.id.text_discard_price, "field 'textDiscardPrice'");
        target.textEaAveragePrice = finder.castView((View) finder.findRequiredView(source, R.id.text_ea_average_price, "field 'textEaAveragePrice'"), R.id.text_ea_average_price, "field 'textEaAveragePrice'");
        target.textDiscardPriceNoData = finder.castView((View) finder.findRequiredView(source, R.id.text_discard_price_no_data, "field 'textDiscardPriceNoData'"), R.id.text_discard_price_no_data, "field 'textDiscardPriceNoData'");
        target.textEaAveragePriceNoData = finder.castView((View) finder.findRequiredView(source, R.id.text_ea_average_price_no_data, "field 'textEaAveragePriceNoData'"), R.id.text_ea_average_price_no_data, "field 'textEaAveragePriceNoData'");
        target.progressPriceRange = finder.castView((View) finder.findRequiredView(source, R.id.progress_price_rage, "field 'progressPriceRange'"), R.id.progress_price_rage, "field 'progressPriceRange'");
        target.textPriceRage = finder.castView((View) finder.findRequiredView(source, R.id.text_price_rage, "field 'textPriceRage'"), R.id.text_price_rage, "field 'textPriceRage'");
        target.textPriceRageMin = finder.castView((View) finder.findRequiredView(source, R.id.text_price_rage_min, "field 'textPriceRageMin'"), R.id.text_price_rage_min, "field 'textPriceRageMin'");
        target.textPriceRageMax = finder.castView((View) finder.findRequiredView(source, R.id.text_price_rage_max, "field 'textPriceRageMax'"), R.id.text_price_rage_max, "field 'textPriceRageMax'");
    }

    @Override
    public void unbind(T target) {
        // Every field set in bind is cleared here, so a field added to bind needs a matching null
        // in this method.
        target.layoutMain = null;
        target.textDiscardPrice = null;
        target.textEaAveragePrice = null;
        target.textDiscardPriceNoData = null;
        target.textEaAveragePriceNoData = null;
        target.progressPriceRange = null;
        target.textPriceRage = null;
        target.textPriceRageMin = null;
        target.textPriceRageMax = null;
    }
}
