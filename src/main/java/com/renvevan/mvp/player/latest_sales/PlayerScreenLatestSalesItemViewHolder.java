/*
 * Shows up to six recent sales of a player and a link to the full history. bind either hides the
 * whole row and clears the stored presenter and player, or stores them and rebuilds the list.
 * onFullHistory, wired through the binder's click listener, reads that stored pair, so it follows
 * the last bind that got past the null check.
 */
package com.renvevan.mvp.player.latest_sales;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.R;
import com.renvevan.common.ui.LatestSalesView;

import java.util.List;

import app.core.BaseViewHolder;
import app.core.ItemClickListener;
import app.core.PlayerInformationData;
import app.core.PlayerLatestSalesItem;
import app.core.PlayerPresenter;
import app.core.PriceRecord;
import app.core.ViewUtils3;

public class PlayerScreenLatestSalesItemViewHolder extends BaseViewHolder<PlayerLatestSalesItem> {

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.layout_latest_sales)
    ViewGroup layoutLatestSales;

    private PlayerPresenter historyListener;
    private PlayerInformationData player;

    public PlayerScreenLatestSalesItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(PlayerLatestSalesItem item, int position, ItemClickListener clickListener) {
        if (item == null) return;
        // Any gap in the chain down to the records, or an empty list, hides layoutMain. Nulling
        // the pair makes a later full-history tap do nothing instead of opening the previous
        // player.
        if (item.getSalesData() == null || item.getSalesData().getHistory() == null || item.getSalesData().getHistory().getRecords() == null || item.getSalesData().getHistory().getRecords().size() == 0) {
            historyListener = null;
            player = null;
            ViewUtils3.setVisibility(layoutMain, View.GONE);
            return;
        }
        historyListener = item.getSalesData().getPresenter();
        player = item.getSalesData().getPlayer();
        ViewUtils3.show(layoutMain);
        bindSales(item.getSalesData().getHistory().getRecords());
    }

    @OnClick(R.id.text_full_history)
    void onFullHistory() {
        if (historyListener != null && player != null)
            historyListener.openMarketSales(player);
    }

    private void bindSales(List<PriceRecord> records) {
        layoutLatestSales.removeAllViews();
        // Show at most six sales, skipping expired ones
        for (PriceRecord record : records) {
            // The cap compares the number of views added, not records scanned, so skipped expired
            // records do not use up slots. A record with a null source is shown.
            if (layoutLatestSales.getChildCount() == 6) break;
            if (record.getSource() != null && record.getSource().equals("expired")) continue;
            LatestSalesView latestSalesView = new LatestSalesView(layoutLatestSales.getContext());
            latestSalesView.setData(record);
            layoutLatestSales.addView(latestSalesView);
        }
    }
}
