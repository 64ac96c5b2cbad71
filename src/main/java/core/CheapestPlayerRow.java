package core;

import com.renvevan.R;

import app.core.Countable;
import app.core.PlayerInformationData;

/**
 * A row of a cheapest players list: a player, or without a player the "view all" row of a rating.
 */
public class CheapestPlayerRow implements Countable {

    private final PlayerInformationData player;
    private final String rating;
    private boolean compact;

    public CheapestPlayerRow(PlayerInformationData player, String rating) {
        this.player = player;
        this.rating = rating;
    }

    public PlayerInformationData getPlayer() {
        return player;
    }

    public String getRating() {
        return rating;
    }

    public boolean isCompact() {
        return compact;
    }

    public void setCompact(boolean compact) {
        this.compact = compact;
    }

    @Override
    public int getCount() {
        return R.layout.item_cheapest_player_for_home;
    }
}
