package app.core;

import com.renvevan.R;

import lombok.Getter;
import lombok.Setter;

/**
 * The RPP row of the player screen: the player's rating at every position.
 */
@Getter
@Setter
public class PlayerInfoRppItem implements Countable {

    private PlayerInformationData player;

    public PlayerInfoRppItem(PlayerInformationData player) {
        this.player = player;
    }

    @Override
    public int getCount() {
        return R.layout.item_player_info_rpp;
    }
}
