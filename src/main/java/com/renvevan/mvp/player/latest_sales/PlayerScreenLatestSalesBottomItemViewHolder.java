/*
 * Fills the lower price panel of a player's latest-sales screen: quick-sell and EA average prices,
 * a min/max price range, and a percentage shown both as text and on a progress bar. bind passes
 * the same chemData to four helpers. Each helper checks the null chain down to its own player
 * field and falls back to a placeholder on its own. Numbers use Locale.ENGLISH so separators do
 * not change with the device language.
 */
package com.renvevan.mvp.player.latest_sales;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import java.util.Locale;

import app.core.BaseViewHolder;
import app.core.ItemClickListener;
import app.core.PlayerChemData;
import app.core.PlayerLatestSalesBottomItem;
import app.core.ViewUtils3;

public class PlayerScreenLatestSalesBottomItemViewHolder extends BaseViewHolder<PlayerLatestSalesBottomItem> {

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.text_discard_price)
    TextView textDiscardPrice;
    @Bind(R.id.text_ea_average_price)
    TextView textEaAveragePrice;
    @Bind(R.id.text_discard_price_no_data)
    TextView textDiscardPriceNoData;
    @Bind(R.id.text_ea_average_price_no_data)
    TextView textEaAveragePriceNoData;
    @Bind(R.id.progress_price_rage)
    ProgressBar progressPriceRange;
    @Bind(R.id.text_price_rage)
    TextView textPriceRage;
    @Bind(R.id.text_price_rage_min)
    TextView textPriceRageMin;
    @Bind(R.id.text_price_rage_max)
    TextView textPriceRageMax;

    public PlayerScreenLatestSalesBottomItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(PlayerLatestSalesBottomItem item, int position, ItemClickListener clickListener) {
        // A null item returns before any helper runs, leaving the views as the previous bind set
        // them.
        if (item == null) return;
        bindDiscardPrice(item.getChemData());
        bindEaAveragePrice(item.getChemData());
        bindPriceRangeProgress(item.getChemData());
        bindPriceRange(item.getChemData());
    }

    /**
     * A missing price shows "-" and reveals the no-data label. Otherwise the price is rounded with
     * grouping, e.g. 12345.6 becomes "12,346", and the label is hidden in case a recycled row
     * showed it.
     */
    private void bindDiscardPrice(PlayerChemData chemData) {
        if (chemData == null || chemData.getPlayer() == null || chemData.getPlayer().getQuickSellPrice() == null) {
            textDiscardPrice.setText("-");
            textDiscardPriceNoData.setVisibility(View.VISIBLE);
        } else {
            float price = ViewUtils3.parsePrice(chemData.getPlayer().getQuickSellPrice());
            textDiscardPrice.setText(String.format(Locale.ENGLISH, "%,.0f", price));
            textDiscardPriceNoData.setVisibility(View.GONE);
        }
    }

    private void bindEaAveragePrice(PlayerChemData chemData) {
        if (chemData == null || chemData.getPlayer() == null || chemData.getPlayer().getEaAveragePrice() == null) {
            textEaAveragePrice.setText("-");
            textEaAveragePriceNoData.setVisibility(View.VISIBLE);
        } else {
            float price = ViewUtils3.parsePrice(chemData.getPlayer().getEaAveragePrice());
            textEaAveragePrice.setText(String.format(Locale.ENGLISH, "%,.0f", price));
            textEaAveragePriceNoData.setVisibility(View.GONE);
        }
    }

    /**
     * Min and max are checked separately, so one may show "0" while the other shows a price. No
     * no-data label is used here, and each string resource is a format pattern fed the parsed
     * float.
     */
    private void bindPriceRange(PlayerChemData chemData) {
        if (chemData == null || chemData.getPlayer() == null || chemData.getPlayer().getMinPrice() == null) {
            textPriceRageMin.setText("0");
        } else {
            float price = ViewUtils3.parsePrice(chemData.getPlayer().getMinPrice());
            textPriceRageMin.setText((String.format(Locale.ENGLISH, FbApplication.getDataController().getString(R.string.player_price_range_min), price)));
        }
        if (chemData == null || chemData.getPlayer() == null || chemData.getPlayer().getMaxPrice() == null) {
            textPriceRageMax.setText("0");
        } else {
            float price = ViewUtils3.parsePrice(chemData.getPlayer().getMaxPrice());
            textPriceRageMax.setText((String.format(Locale.ENGLISH, FbApplication.getDataController().getString(R.string.player_price_range_max), price)));
        }
    }

    /**
     * The same number drives both the text and the bar. Missing data sets the bar to 1 with "-" in
     * the dark text color. A value of exactly 0 is also drawn as 1 in that color, so the bar is
     * not set to 0 here; other values use black.
     */
    private void bindPriceRangeProgress(PlayerChemData chemData) {
        if (chemData == null || chemData.getPlayer() == null || chemData.getPlayer().getPbp() == null) {
            progressPriceRange.setProgress(1);
            textPriceRage.setText("-");
            textPriceRage.setTextColor(FbApplication.getDataController().getColor(R.color.text_primary_dark_new));
        } else {
            String price = ViewUtils3.formatPercent(chemData.getPlayer().getPbp());
            textPriceRage.setText(String.format(Locale.ENGLISH, FbApplication.getDataController().getString(R.string.player_progress_prp), price));
            // formatPercent's result must be plain integer text such as "42", since
            // Integer.parseInt throws NumberFormatException on anything else, such as a decimal
            // point or a percent sign.
            int progress = Integer.parseInt(price);
            if (progress == 0) {
                textPriceRage.setTextColor(FbApplication.getDataController().getColor(R.color.text_primary_dark_new));
                progress = 1;
            } else {
                textPriceRage.setTextColor(FbApplication.getDataController().getColor(R.color.black));
            }
            progressPriceRange.setProgress(progress);
        }
    }
}
