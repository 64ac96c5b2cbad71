package app.core;

import com.renvevan.R;

import lombok.Getter;
import lombok.Setter;

/**
 * The info row of the player screen: card, club, nation, league, version, skills and feet.
 */
@Getter
@Setter
public class PlayerInfoItem implements Countable {

    private PlayerChemData chemData;

    public PlayerInfoItem(PlayerChemData chemData) {
        this.chemData = chemData;
    }

    @Override
    public int getCount() {
        return R.layout.item_player_info_info;
    }
}
