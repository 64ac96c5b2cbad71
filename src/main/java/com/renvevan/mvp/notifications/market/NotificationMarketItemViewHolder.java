/*
 * Shows one market price alert in a list row: player card and name, current price, the rise or
 * fall threshold, completion status, target value and an edit or refresh icon. bind first reads
 * the MarketNotification out of the list item. A missing entry or player blanks the row; otherwise
 * bind stores the listener, attaches click handlers and fills the views in bindItem. The click
 * handlers read the item and listener fields when clicked, not when bound, so a recycled holder
 * reports the entry from its latest bind.
 */
package com.renvevan.mvp.notifications.market;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import java.util.Locale;

import app.core.BaseViewHolder;
import app.core.RenvevanUrls;
import app.core.ItemClickListener;
import app.core.MarketNotification;
import app.core.NotificationMarketItem;
import app.core.NotificationMarketListener;
import app.core.ViewUtils3;

public class NotificationMarketItemViewHolder extends BaseViewHolder<NotificationMarketItem> {

    /**
     * Kept across binds and replaced only when bind receives a NotificationMarketListener, so a
     * plain ItemClickListener leaves the earlier one in place.
     */
    private NotificationMarketListener listener;
    /**
     * Entry currently shown by the row, read by both click handlers at click time.
     */
    private MarketNotification item;

    @Bind(R.id.layout_main)
    View layoutMain;

    @Bind(R.id.divider)
    View divider;

    @Bind(R.id.image_card)
    ImageView imageCard;

    @Bind(R.id.text_name)
    TextView textName;

    @Bind(R.id.text_current)
    TextView textCurrent;

    @Bind(R.id.image_status)
    AppCompatImageView imageStatus;

    @Bind(R.id.text_notify_me)
    TextView textNotifyMe;

    @Bind(R.id.text_target_value)
    TextView textTargetValue;

    @Bind(R.id.image_edit_market)
    ImageView imageEditMarket;

    public NotificationMarketItemViewHolder(View interestingView) {
        super(interestingView);
        // Fills the @Bind fields from the row view; they are null until this runs.
        ButterKnife.bind(this, interestingView);
    }

    /**
     * Clears the row and its click handlers when the market entry or its player is missing. A listener
     * that is not a NotificationMarketListener leaves the stored one unchanged.
     */
    @Override
    public void bind(NotificationMarketItem object, int position, ItemClickListener listener) {
        item = object.getMarket();
        if (item == null || item.getPlayer() == null) {
            imageEditMarket.setOnClickListener(null);
            layoutMain.setOnClickListener(null);
            // INVISIBLE rather than GONE keeps the card image's slot in the blank row.
            imageCard.setVisibility(View.INVISIBLE);
            textName.setText("");
            textCurrent.setVisibility(View.GONE);
            textNotifyMe.setText("");
            textTargetValue.setText("");
            imageStatus.setImageDrawable(null);
            imageEditMarket.setImageDrawable(null);
            return;
        }
        if (listener instanceof NotificationMarketListener) {
            this.listener = (NotificationMarketListener) listener;
        }
        // Handlers are attached before the views are filled, so a row that was blanked earlier
        // becomes clickable again.
        bindClickListeners(position);
        bindItem(item);
    }

    private void bindClickListeners(int position) {
        imageEditMarket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onEditClick(item);
                }
            }
        });
        layoutMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(item);
                }
            }
        });
    }

    private void bindItem(MarketNotification item) {
        // The player is checked again even though bind already returns on a null player, so this
        // method also handles that case when called directly.
        if (item.getPlayer() != null) {
            ViewUtils3.loadImage(RenvevanUrls.goldOrIconCardUrl(item.getPlayer().getImageId()), imageCard);
            imageCard.setVisibility(View.VISIBLE);
            textName.setText(item.getPlayer().getName());
        } else {
            imageCard.setVisibility(View.INVISIBLE);
            textName.setText("");
        }
        // The current price comes as the text "false" when there is none
        if (item.getCurrentPrice() != null && !item.getCurrentPrice().equalsIgnoreCase("false")) {
            textCurrent.setText(item.getCurrentPrice());
            textCurrent.setVisibility(View.VISIBLE);
        } else {
            textCurrent.setVisibility(View.GONE);
        }
        // Any direction other than exactly "lower" selects the risen text.
        String notifyWhenText = item.getDirection().equals("lower") ?
                FbApplication.get().getStringById(R.string.notifications_market_notify_when_fallen) :
                FbApplication.get().getStringById(R.string.notifications_market_notify_when_risen);
        // The doubled percent sign is a literal %, so a percentage of 5 gives "5%". Locale.ENGLISH
        // keeps the formatting independent of the device locale.
        String perc = String.format(Locale.ENGLISH, "%s%%", item.getPercentage());
        textNotifyMe.setText(String.format(notifyWhenText, perc));
        // Runs after setText so the highlight is applied to the final sentence that contains perc.
        ViewUtils3.highlightText(textNotifyMe, perc, FbApplication.get().getColorById(R.color.text_primary_dark_new));
        // Status 1 shows the not-completed icon with secondary-coloured text. Every other value
        // counts as completed and switches the text to the positive colour.
        if (item.getStatus() == 1) {
            imageStatus.setImageDrawable(FbApplication.get().getDrawableById(R.drawable.ic_notification_not_completed));
            textNotifyMe.setTextColor(FbApplication.get().getColorById(R.color.text_secondary_dark_new));
        } else {
            imageStatus.setImageDrawable(FbApplication.get().getDrawableById(R.drawable.ic_notification_completed));
            textNotifyMe.setTextColor(FbApplication.get().getColorById(R.color.positive));
        }
        // The target value is first put into the localized template, then formatPriceText reworks
        // the same view from the raw value.
        textTargetValue.setText(String.format(Locale.ENGLISH, FbApplication.get().getStringById(R.string.notifications_market_target_value),
                item.getTargetValue()));
        ViewUtils3.formatPriceText(textTargetValue, item.getTargetValue());
        // Expired alerts show a refresh icon instead of the edit icon; both icons trigger the same
        // onEditClick handler.
        if (item.isExpired()) {
            imageEditMarket.setImageDrawable(FbApplication.get().getDrawableById(R.drawable.ic_notification_refresh));
        } else {
            imageEditMarket.setImageDrawable(FbApplication.get().getDrawableById(R.drawable.ic_notification_edit));
        }
    }
}
