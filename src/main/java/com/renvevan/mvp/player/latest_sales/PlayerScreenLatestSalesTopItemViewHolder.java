/*
 * Fills the upper part of a player's latest-sales screen with a short list of up to six recent
 * sales, or a no-sales message. It also shows cheapest-sale and average buy-now prices only for
 * players whose year ViewUtils3.hasValue accepts. After the null check, bind rebuilds the list,
 * then either hides the extra group or shows it and fills both prices, and sets containerLeft's
 * margin to match.
 */
package com.renvevan.mvp.player.latest_sales;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.R;
import com.renvevan.common.ui.LatestSalesShortView;

import java.util.Locale;

import app.core.BaseViewHolder;
import app.core.ItemClickListener;
import app.core.PlayerChemData;
import app.core.PlayerLatestSalesTopItem;
import app.core.PriceRecord;
import app.core.ViewUtils3;

public class PlayerScreenLatestSalesTopItemViewHolder extends BaseViewHolder<PlayerLatestSalesTopItem> {

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.layout_latest_sales)
    ViewGroup layoutLatestSales;
    @Bind(R.id.text_cheapest_sale)
    TextView textCheapestSale;
    @Bind(R.id.text_average_bin)
    TextView textAverageBin;
    @Bind(R.id.text_no_latest_sales)
    TextView textNoLatestSales;
    @Bind(R.id.text_cheapest_sale_no_data)
    TextView textCheapestSaleNoData;
    @Bind(R.id.text_average_bin_no_data)
    TextView textAverageBinNoData;
    @Bind(R.id.container_left)
    View containerLeft;
    @Bind(R.id.group_additional_data)
    Group groupAdditionalData;

    public PlayerScreenLatestSalesTopItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(PlayerLatestSalesTopItem item, int position, ItemClickListener clickListener) {
        // A null item leaves the previous content in place.
        if (item == null) return;
        bindLatestSales(item.getChemData());
        if (item.getChemData() == null || item.getChemData().getPlayer() == null || !ViewUtils3.hasValue(item.getChemData().getPlayer().getYear())) {
            groupAdditionalData.setVisibility(View.GONE);
            // With the extra group hidden, containerLeft gets 16dp in the third margin slot,
            // against 8dp when the group is shown; null is passed for the other three slots.
            ViewUtils3.setMargins(containerLeft, null, null, ViewUtils3.dpToPx(16.0F), null);
        } else {
            groupAdditionalData.setVisibility(View.VISIBLE);
            // The two price helpers run only in this branch, so when the group is hidden their
            // texts keep whatever a previous bind wrote.
            bindCheapestSale(item.getChemData());
            bindAverageBin(item.getChemData());
            ViewUtils3.setMargins(containerLeft, null, null, ViewUtils3.dpToPx(8.0F), null);
        }
    }

    private void bindLatestSales(PlayerChemData chemData) {
        // Old rows are removed first because the holder is reused across binds.
        layoutLatestSales.removeAllViews();
        // The empty check looks at the raw list, so if every record is expired the list is shown
        // with no rows and the no-sales text stays hidden.
        if (chemData == null || chemData.getHistory() == null || chemData.getHistory().getRecords() == null || chemData.getHistory().getRecords().isEmpty()) {
            layoutLatestSales.setVisibility(View.GONE);
            textNoLatestSales.setVisibility(View.VISIBLE);
        } else {
            layoutLatestSales.setVisibility(View.VISIBLE);
            textNoLatestSales.setVisibility(View.GONE);
            // Show at most six sales, skipping expired ones
            for (PriceRecord record : chemData.getHistory().getRecords()) {
                // Counts added views, so skipped expired records leave slots free; this list fills
                // with LatestSalesShortView rows.
                if (layoutLatestSales.getChildCount() == 6) break;
                if (record.getSource() != null && record.getSource().equals("expired")) continue;
                LatestSalesShortView latestSalesView = new LatestSalesShortView(layoutLatestSales.getContext());
                latestSalesView.setData(record);
                layoutLatestSales.addView(latestSalesView);
            }
        }
    }

    /**
     * A missing price shows "-" with the no-data label. Otherwise the parsed value is rounded with
     * comma grouping, e.g. 1500.4 becomes "1,500", and the label is hidden.
     */
    private void bindCheapestSale(PlayerChemData chemData) {
        if (chemData == null || chemData.getPlayer() == null || chemData.getPlayer().getCheapestSalePrice() == null) {
            textCheapestSale.setText("-");
            textCheapestSaleNoData.setVisibility(View.VISIBLE);
        } else {
            float value = ViewUtils3.parsePrice(chemData.getPlayer().getCheapestSalePrice());
            textCheapestSale.setText(String.format(Locale.ENGLISH, "%,.0f", value));
            textCheapestSaleNoData.setVisibility(View.GONE);
        }
    }

    /**
     * Same fallback and formatting as bindCheapestSale, for the average buy-now price.
     */
    private void bindAverageBin(PlayerChemData chemData) {
        if (chemData == null || chemData.getPlayer() == null || chemData.getPlayer().getAverageBuyNowSalePrice() == null) {
            textAverageBin.setText("-");
            textAverageBinNoData.setVisibility(View.VISIBLE);
        } else {
            float value = ViewUtils3.parsePrice(chemData.getPlayer().getAverageBuyNowSalePrice());
            textAverageBin.setText(String.format(Locale.ENGLISH, "%,.0f", value));
            textAverageBinNoData.setVisibility(View.GONE);
        }
    }
}
