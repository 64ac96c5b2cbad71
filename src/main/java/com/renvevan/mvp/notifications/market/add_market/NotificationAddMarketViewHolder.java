/*
 * Shows one candidate player in the add-market list with its card, name and price details, and
 * requests those details when the row has none yet. bind fills in the name and image. It then
 * either draws the stored price info through bindPriceTrend, or blanks the price views and asks
 * the item's info loader for details for this position. The fragment's updateItemPrice later
 * stores the result and calls bindPriceTrend on this holder. Row and add-button taps go to the
 * SearchResultHandler passed in as listener.
 */
package com.renvevan.mvp.notifications.market.add_market;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import java.util.Locale;

import app.core.AddMarketRow;
import app.core.BaseViewHolder;
import app.core.ItemClickListener;
import app.core.NotificationAddMarketItem;
import app.core.NotificationMarketSearchAdditionalInfo;
import app.core.SearchResultHandler;
import app.core.ViewUtils3;

public class NotificationAddMarketViewHolder extends BaseViewHolder<AddMarketRow> {

    @Bind(R.id.layout_main)
    View layoutMain;

    @Bind(R.id.divider)
    View divider;

    @Bind(R.id.image_card)
    ImageView imageCard;

    @Bind(R.id.text_name)
    TextView textName;

    @Bind(R.id.layout_price_trend)
    ViewGroup layoutPriceTrend;

    @Bind(R.id.image_price_trend)
    AppCompatImageView imagePriceTrend;

    @Bind(R.id.text_price_trend)
    TextView textPriceTrend;

    @Bind(R.id.image_add_market)
    ImageView imageAddMarket;

    @Bind(R.id.text_current)
    TextView textCurrent;

    @Bind(R.id.text_lowest)
    TextView textLowest;

    @Bind(R.id.text_highest)
    TextView textHighest;

    public NotificationAddMarketViewHolder(View interestingView) {
        super(interestingView);
        ButterKnife.bind(this, interestingView);
    }

    @Override
    public void bind(AddMarketRow object, int position, ItemClickListener listener) {
        final NotificationAddMarketItem item = object.getItem();
        // With no item the row keeps whatever the previous bind showed, including its old click
        // listeners.
        if (item == null) {
            return;
        }
        textName.setText(item.getName());
        ViewUtils3.loadImage(item.getImageUrl(), imageCard);
        if (item.getAdditionalInfo() != null) {
            bindPriceTrend(item.getAdditionalInfo());
        } else {
            // Price info not loaded yet: clear the previous row's prices and request it for this row
            textCurrent.setText("");
            textLowest.setText("");
            textHighest.setText("");
            textPriceTrend.setText("");
            imagePriceTrend.setImageDrawable(null);
            if (item.getInfoLoader() != null) {
                // The adapter position passed here is the one the result comes back with to
                // updateItemPrice. The loader is asked again on each rebind until info is stored
                // on the item.
                item.getInfoLoader().loadNotificationDetails(getBindingAdapterPosition(), item);
            }
        }
        // A row tap calls accept and the add icon calls notifyListener; with any other listener
        // type both taps do nothing.
        layoutMain.setOnClickListener(view -> {
            if (listener instanceof SearchResultHandler) {
                ((SearchResultHandler) listener).accept(item);
            }
        });
        imageAddMarket.setOnClickListener(view -> {
            if (listener instanceof SearchResultHandler) {
                ((SearchResultHandler) listener).notifyListener(item);
            }
        });
    }

    public void bindPriceTrend(NotificationMarketSearchAdditionalInfo info) {
        // A null info leaves the price views as they are.
        if (info == null) {
            return;
        }
        textCurrent.setText(info.getCurrent());
        textLowest.setText(info.getLowest());
        textHighest.setText(info.getHighest());
        // The trend string is used as given, so "-3.5" is shown as "-3.5%".
        textPriceTrend.setText(String.format(Locale.ENGLISH, "%s%%", info.getTrend()));
        // A minus sign anywhere in the trend selects the negative icon and colour; everything
        // else, including "0", counts as positive.
        if (info.getTrend().contains("-")) {
            imagePriceTrend.setImageDrawable(FbApplication.get().getDrawableById(R.drawable.ic_price_trend_negative));
            textPriceTrend.setTextColor(FbApplication.get().getColorById(R.color.negative));
        } else {
            imagePriceTrend.setImageDrawable(FbApplication.get().getDrawableById(R.drawable.ic_price_trend_positive));
            textPriceTrend.setTextColor(FbApplication.get().getColorById(R.color.positive));
        }
    }
}
