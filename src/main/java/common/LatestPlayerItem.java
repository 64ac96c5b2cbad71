package common;

import com.renvevan.R;
import com.renvevan.model.not_obfuscated.SearchPlayer;

import x.ChemistryItem;

/**
 * A row of the latest players list: one player, drawn as a card in grid mode.
 */
public class LatestPlayerItem implements ChemistryItem {

    private final SearchPlayer player;
    private boolean gridMode;

    public LatestPlayerItem(SearchPlayer player, boolean gridMode) {
        this.player = player;
        this.gridMode = gridMode;
    }

    public SearchPlayer getPlayer() {
        return player;
    }

    public void setGridMode(boolean gridMode) {
        this.gridMode = gridMode;
    }

    public boolean isCardView() {
        return gridMode;
    }

    @Override
    public int getCount() {
        return R.layout.item_search_player;
    }
}
