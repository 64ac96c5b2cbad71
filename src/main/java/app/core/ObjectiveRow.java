package app.core;

import com.renvevan.R;

import lombok.Getter;
import lombok.Setter;

/**
 * The objectives row of the player screen: the objectives the shown card comes from.
 */
@Getter
@Setter
public class ObjectiveRow implements Countable {

    private PlayerChemData playerInfo;

    public ObjectiveRow(PlayerChemData playerInfo) {
        this.playerInfo = playerInfo;
    }

    public void setChemData(PlayerChemData chemData) {
        this.playerInfo = chemData;
    }

    @Override
    public int getCount() {
        return R.layout.item_player_objectives;
    }
}
