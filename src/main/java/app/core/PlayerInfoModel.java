package app.core;

import com.renvevan.R;

import lombok.Getter;
import lombok.Setter;

/**
 * The info row of the player screen: card, club, nation, league, version, skills and feet of the
 * player in content.
 */
@Getter
@Setter
public class PlayerInfoModel implements Countable {

    private PlayerChemData content;

    public PlayerInfoModel(PlayerChemData content) {
        this.content = content;
    }

    @Override
    public int getCount() {
        return R.layout.item_player_info_info;
    }
}
