/*
 * Draws one price-range row in the list: the player card, the old and new minimum and maximum
 * prices, and an optional price-update label. Taps are forwarded to the list's listener when it is
 * a PriceRangeListener.
 */
package com.renvevan.mvp.price_ranges;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.R;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

import app.core.BaseViewHolder;
import app.core.ItemClickListener;
import app.core.PriceRange;
import app.core.PriceRangeListener;
import app.core.PriceUpdateItem;
import app.core.ViewUtils3;

public class PriceRangesViewHolder extends BaseViewHolder<PriceUpdateItem> {

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.view_player)
    GenerationsPitchCardView viewPlayer;
    @Bind(R.id.text_old_min)
    TextView textOldMin;
    @Bind(R.id.text_old_max)
    TextView textOldMax;
    @Bind(R.id.text_new_min)
    TextView textNewMin;
    @Bind(R.id.text_new_max)
    TextView textNewMax;
    @Bind(R.id.text_price_update)
    TextView textPriceUpdate;
    @Bind(R.id.layout_price_update)
    ViewGroup layoutPriceUpdate;

    /**
     * Fields are bound when the holder is created, so bind can use them for every row it is
     * recycled to show.
     */
    public PriceRangesViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(PriceUpdateItem data, int position, final ItemClickListener listener) {
        PriceRange priceRange = data.getPriceRange();
        // The label is set either way, so a recycled holder does not keep a previous row's update.
        if (data.getPriceUpdate() != null) {
            layoutPriceUpdate.setVisibility(View.VISIBLE);
            textPriceUpdate.setText(data.getPriceUpdate());
        } else {
            layoutPriceUpdate.setVisibility(View.GONE);
        }

        // The player card is set only when a PriceRange is present.
        if (priceRange != null) {
            ViewUtils3.setPlayerCard(viewPlayer, priceRange.getPlayer());
        }

        // All four prices go through ViewUtils3.formatPrice, so old and new values share one
        // format.
        textOldMin.setText(ViewUtils3.formatPrice(priceRange.getOldMin()));
        textOldMax.setText(ViewUtils3.formatPrice(priceRange.getOldMax()));
        textNewMin.setText(ViewUtils3.formatPrice(priceRange.getNewMin()));
        textNewMax.setText(ViewUtils3.formatPrice(priceRange.getNewMax()));
        // The click is forwarded only when the listener is a PriceRangeListener, and it passes the
        // PriceRange captured for this row. Any other listener type is ignored.
        layoutMain.setOnClickListener(v -> {
            if (listener instanceof PriceRangeListener) {
                ((PriceRangeListener) listener).onPriceRangeClick(priceRange);
            }
        });
    }
}
