package core;

import com.renvevan.R;
import com.renvevan.model.not_obfuscated.SearchPlayer;

import app.core.Countable;
import app.core.TrackerPlayer;
import app.core.PlayerInformationData;
import app.core.PlayerItem;

import lombok.Getter;
import lombok.Setter;

/**
 * One player row of a list. The row holds whichever player model its screen works with (a
 * SearchPlayer in the players list, a TrackerPlayer in the upgrade tracker, a PlayerInformationData
 * in card grids), and its layout follows from that.
 */
public class PlayerListItem implements Countable {

    private final Object player;
    private final int layout;
    @Getter
    private String searchQuery;
    private Integer chemistry;
    @Getter
    @Setter
    private boolean cardView;
    private boolean extraSpacing;

    public PlayerListItem(SearchPlayer player, String searchQuery) {
        this.player = player;
        this.searchQuery = searchQuery;
        this.layout = R.layout.item_players_list_left;
    }

    public PlayerListItem(TrackerPlayer player, boolean extraSpacing) {
        this.player = player;
        this.extraSpacing = extraSpacing;
        this.layout = R.layout.item_tracker_upgrade;
    }

    public PlayerListItem(PlayerInformationData player, Integer chemistry, boolean cardView) {
        this.player = player;
        this.chemistry = chemistry;
        this.cardView = cardView;
        this.layout = R.layout.item_player_links_list;
    }

    @Override
    public int getCount() {
        return layout;
    }

    /**
     * The row's player, as the model type the caller binds.
     */
    @SuppressWarnings("unchecked")
    public <T> T getPlayer() {
        return (T) player;
    }

    public PlayerInformationData getPlayerInfo() {
        return player instanceof PlayerInformationData ? (PlayerInformationData) player : null;
    }

    public PlayerItem getPlayerItem() {
        return player instanceof PlayerItem ? (PlayerItem) player : null;
    }

    public int getChemistry() {
        return chemistry == null ? 0 : chemistry;
    }

    public boolean needsExtraSpacing() {
        return extraSpacing;
    }
}
