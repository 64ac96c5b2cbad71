package app.core;

import com.renvevan.R;

import core.PlayerNotification;

import lombok.Getter;
import lombok.Setter;

/**
 * A row of the player price alerts list, with the price the player had when last seen.
 */
@Getter
@Setter
public class NotificationItem implements Countable {

    private PlayerPriceAlert data;
    private String previousPrice;

    public NotificationItem(PlayerPriceAlert data) {
        this.data = data;
    }

    public PlayerPriceAlert getNotification() {
        return data;
    }

    @Override
    public int getCount() {
        return R.layout.item_notification_player;
    }
}
