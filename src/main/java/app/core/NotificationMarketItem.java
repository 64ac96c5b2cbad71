/*
 * List item that wraps a market notification. getCount returns the item's layout resource id
 * rather than a count, and the constructor fixes the card mode at 90.
 */
package app.core;

import com.renvevan.R;

import lombok.EqualsAndHashCode;
import lombok.Getter;

@Getter
@EqualsAndHashCode
public class NotificationMarketItem implements Countable {

    private int cardMode;
    private MarketNotification market;

    public NotificationMarketItem(MarketNotification market) {
        this.market = market;
        cardMode = 90;
    }

    @Override
    public int getCount() {
        return R.layout.item_notification_market;
    }

    @Override
    public String toString() {
        return "GenericListItemNotificationMarket(cardMode=" + getCardMode() + ", market=" + getMarket() + ")";
    }
}
