package app.core;

import com.renvevan.R;

import lombok.Getter;
import lombok.Setter;

/**
 * A selectable card version (rarity) row of the version filters.
 */
@Getter
@Setter
public class VersionListItem implements Countable {

    private PlayerItem item;
    private boolean selected;

    public VersionListItem(PlayerItem item) {
        this.item = item;
    }

    @Override
    public int getCount() {
        return R.layout.item_filter_version;
    }

    public PlayerItem getVersion() {
        return item;
    }

    public PlayerItem getPlayerItem() {
        return item;
    }

    public PlayerItem getProfile() {
        return item;
    }

    public PlayerItem getCardVersion() {
        return item;
    }
}
