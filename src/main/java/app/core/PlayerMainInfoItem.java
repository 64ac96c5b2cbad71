/*
 * List item holding a player's main data and a list of related info entries; getCount gives the
 * list its layout resource id. The player and the list can be replaced through setters.
 * showedAnimationPlayerIds starts empty and has only a getter, so it changes only through the list
 * that getter returns. Equality and toString cover all three fields.
 */
package app.core;

import com.renvevan.R;

import java.util.ArrayList;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Getter
@EqualsAndHashCode
public class PlayerMainInfoItem implements Countable {

    @Setter
    private PlayerChemData playerInfo;
    @Setter
    private List<PlayerInformationData> playerInfoList;
    private ArrayList<String> showedAnimationPlayerIds = new ArrayList<>();

    public PlayerMainInfoItem(PlayerChemData playerInfo, List<PlayerInformationData> playerInfoList) {
        this.playerInfo = playerInfo;
        this.playerInfoList = playerInfoList;
    }

    @Override
    public int getCount() {
        return R.layout.item_player_main_info;
    }

    @Override
    public String toString() {
        return "GenericListItemPlayerMainInfo(playerInfo=" + getPlayerInfo() + ", playerInfoList=" + getPlayerInfoList()
                + ", showedAnimationPlayerIds=" + getShowedAnimationPlayerIds() + ")";
    }
}
