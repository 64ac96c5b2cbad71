package x;

import com.renvevan.R;

import app.core.ListItem;
import app.core.SquadInfo;

import lombok.Getter;
import lombok.Setter;

/**
 * A squad row. In the squad price alerts list it carries the squad's alert, and view type 90 is
 * the collapsed row, 546 the row with its alert actions open.
 */
@Getter
@Setter
public class SquadListItem implements ListItem {

    private SquadInfo squad;
    private SquadPriceAlert alert;
    private int viewType = 90;

    public SquadListItem() {
    }

    public SquadListItem(SquadPriceAlert alert) {
        this.alert = alert;
    }

    @Override
    public int getCount() {
        return R.layout.item_notification_squad;
    }
}
