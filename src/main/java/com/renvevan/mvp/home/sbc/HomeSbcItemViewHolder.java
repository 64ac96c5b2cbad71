/*
 * Shows one SBC set as a home-screen row: a shared background bitmap, the set name, its image
 * loaded by ViewUtils3 and a compacted price. bind takes the SbcSetResponse from the item and
 * makes a row click pass that response to the listener. It finishes with bindPrice, which turns
 * the raw price into a numeric string and then into a float before formatting it.
 */
package com.renvevan.mvp.home.sbc;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import app.core.BaseViewHolder;
import app.core.FormatUtils;
import core.HomeSbcItem;
import app.core.ItemClickListener;
import app.core.PriceFormatter;
import app.core.SbcSetResponse;
import app.core.ViewUtils3;

public class HomeSbcItemViewHolder extends BaseViewHolder<HomeSbcItem> {
    @Bind(R.id.image_bg) ImageView imageBg;
    @Bind(R.id.main_layout) ViewGroup mainView;
    @Bind(R.id.text_name) TextView textName;
    @Bind(R.id.image_front) ImageView imageFront;
    @Bind(R.id.text_price) TextView textPrice;
    @Bind(R.id.image_coins) ImageView imageCoins;

    public HomeSbcItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Converts the price to a numeric string and parses it as a float for formatting. When the
     * price is null or unparseable, textPrice is cleared. A float holds integers
     * exactly only up to 16,777,216.
     */
    private void bindPrice(SbcSetResponse sbc) {
        String price = null;
        // Clearing first means every exit path, including a null price or a NumberFormatException,
        // leaves no earlier price on this view.
        textPrice.setText("");
        if(sbc.getPrice() != null) {
            price = PriceFormatter.toNumericString(sbc.getPrice());
        }
        if(price != null) {
            try {
                // For example, a numeric string "1234" parses to 1234.0f before formatCompactFloat
                // shapes it for display.
                float floatPrice = Float.parseFloat(price);
                textPrice.setText(FormatUtils.formatCompactFloat(floatPrice));
            }
            catch (NumberFormatException ignored) {
            }
        }
    }

    @Override
    public void bind(HomeSbcItem item, int relativePosition, ItemClickListener itemClickListener) {
        SbcSetResponse sbc = item.getSbc();
        mainView.setOnClickListener(v -> itemClickListener.onItemClick(sbc));
        imageBg.setImageBitmap(FbApplication.getDataController().getUIBitmap("home_sbc_bg"));
        textName.setText(sbc.getName());
        ViewUtils3.loadImage(sbc.getImage(), imageFront);
        bindPrice(sbc);
    }
}
