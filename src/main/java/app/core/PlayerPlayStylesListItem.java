/*
 * Wraps a PlayerChemData for the play styles row of the player screen. getCount returns that row's
 * layout resource rather than a number of items.
 */
package app.core;

import com.renvevan.R;

import lombok.Getter;
import lombok.Setter;

/**
 * The play styles row of the player screen.
 */
@Getter
@Setter
public class PlayerPlayStylesListItem implements Countable {

    private PlayerChemData playerDetails;

    public PlayerPlayStylesListItem(PlayerChemData playerDetails) {
        this.playerDetails = playerDetails;
    }

    @Override
    public int getCount() {
        return R.layout.item_player_playstyles;
    }
}
