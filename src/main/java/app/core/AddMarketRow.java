/*
 * Row holding a NotificationAddMarketItem; getCount returns the market search row layout resource
 * id, not a number of items.
 */
package app.core;

import com.renvevan.R;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;

@AllArgsConstructor
@Getter
@Setter
public class AddMarketRow implements Countable {

    private NotificationAddMarketItem item;

    @Override
    public int getCount() {
        return R.layout.item_notification_market_search;
    }
}
