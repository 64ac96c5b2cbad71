/*
 * Fills one shop item card from a PlayerListItemAdapterItem: the image, the name, the action
 * button and the price row for the item's currency. bind sets every view it uses on each call, so
 * a recycled holder does not keep the previous item's image, texts or listener. Missing store info
 * clears the whole card. The price entry is chosen by matching the item's currency against the
 * store's price list. A card click passes the button's action to the item's click handler.
 */
package com.renvevan.mvp.loaded;

import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.R;

import app.core.BaseViewHolder;
import app.core.ItemClickListener;
import app.core.PlayerListItemAdapterItem;
import app.core.PriceInfo;
import app.core.StorePriceInfo;
import app.core.ViewUtils3;

public class LoadedShopViewHolder extends BaseViewHolder<PlayerListItemAdapterItem> {

    @Bind(R.id.card_main)
    CardView cardMain;
    @Bind(R.id.image)
    ImageView image;
    @Bind(R.id.text_name)
    TextView textName;
    @Bind(R.id.text_button)
    TextView textButton;
    @Bind(R.id.layout_button)
    ViewGroup layoutButton;
    @Bind(R.id.text_current_price)
    TextView textCurrentPrice;
    @Bind(R.id.text_original_price)
    TextView textOriginalPrice;
    @Bind(R.id.text_discount)
    TextView textDiscount;

    public LoadedShopViewHolder(View itemView) {
        super(itemView);
        // Binding in the constructor means the view fields are set once per holder and reused for
        // every item it later shows.
        ButterKnife.bind(this, itemView);
    }

    /**
     * Returns the first entry whose currency matches according to ViewUtils3.equalsText, or null
     * when the info, its price list or a match is missing. For example, prices for USD then EUR
     * with currency EUR give the second entry.
     */
    private PriceInfo findPrice(StorePriceInfo info, String currency) {
        if (info == null || info.getPrices() == null) return null;
        for (PriceInfo priceInfo : info.getPrices()) {
            if (ViewUtils3.equalsText(priceInfo.getCurrency(), currency)) {
                return priceInfo;
            }
        }
        return null;
    }

    @Override
    public void bind(PlayerListItemAdapterItem object, int position, ItemClickListener clickListener) {
        StorePriceInfo info = object.getStorePriceInfo();
        // Without store info, the card is cleared.
        if (info == null) {
            image.setImageBitmap(null);
            textName.setText(null);
            textButton.setText(null);
            cardMain.setOnClickListener(null);
            textCurrentPrice.setText(null);
            textOriginalPrice.setText(null);
            // INVISIBLE rather than GONE keeps the discount's space in the layout.
            textDiscount.setVisibility(View.INVISIBLE);
            return;
        }
        if (info.getImage() != null) {
            ViewUtils3.loadImage(info.getImage(), image);
        } else {
            image.setImageBitmap(null);
        }
        textName.setText(info.getName());
        if (info.getButton() != null) {
            textButton.setText(info.getButton().getText());
            // The click handler is read when the card is tapped, not at bind time, so a handler
            // set after binding still applies; without one, the tap does nothing.
            cardMain.setOnClickListener(v -> {
                if (object.getClickHandler() != null)
                    object.getClickHandler().onButtonClick(info.getButton().getAction());
            });
        } else {
            textButton.setText(null);
            cardMain.setOnClickListener(null);
        }

        PriceInfo priceInfo = findPrice(info, object.getCurrency());
        // The strike-through flag is OR-ed into the existing flags, so repeating it on every bind
        // leaves the flags unchanged after the first time.
        textOriginalPrice.setPaintFlags(textOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        if (priceInfo != null && priceInfo.getCurrentPrice() != null && priceInfo.getCurrentPrice().getDisplay() != null) {
            textCurrentPrice.setText(priceInfo.getCurrentPrice().getDisplay());
        } else {
            textCurrentPrice.setText(null);
        }
        // The original price shows the value field, while the current price and the discount show
        // their display fields.
        if (priceInfo != null && priceInfo.getOriginalPrice() != null && priceInfo.getOriginalPrice().getValue() != null) {
            textOriginalPrice.setText(priceInfo.getOriginalPrice().getValue());
        } else {
            textOriginalPrice.setText(null);
        }
        if (priceInfo != null && priceInfo.getDiscount() != null && priceInfo.getDiscount().getDisplay() != null) {
            textDiscount.setVisibility(View.VISIBLE);
            textDiscount.setText(priceInfo.getDiscount().getDisplay());
        } else {
            // Only visibility is reset here; the old discount text stays on the hidden view until
            // a later bind overwrites it.
            textDiscount.setVisibility(View.INVISIBLE);
        }
    }
}
