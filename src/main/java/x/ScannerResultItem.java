package x;

import com.renvevan.R;

import app.core.ListItem;
import lombok.Setter;

/**
 * One row of the scan results list: a scanned card, with or without its divider.
 */
public class ScannerResultItem implements ListItem {

    private final Player player;
    @Setter
    private boolean dividerVisible = true;

    public ScannerResultItem(Player player) {
        this.player = player;
    }

    public Player getPlayer() {
        return player;
    }

    public boolean hasDivider() {
        return dividerVisible;
    }

    @Override
    public int getCount() {
        return R.layout.item_scanner_result_list;
    }
}
