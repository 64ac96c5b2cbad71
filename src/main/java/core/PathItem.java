package core;

import com.renvevan.R;

import lombok.Getter;

import app.core.Countable;
import app.core.PlayerInformationData;

/**
 * A card of an evolution's path: the player at this level (playerInfoNew) against the level
 * before (playerInfoOld), the level's points or step number, and whether it is the last level,
 * which the path shows without a link to a next card.
 */
@Getter
public class PathItem implements Countable {

    private PlayerInformationData playerInfoOld;
    private PlayerInformationData playerInfoNew;
    private int points;
    private boolean value3;

    public PathItem(PlayerInformationData playerInfoOld, PlayerInformationData playerInfoNew, int points, boolean value3) {
        this.playerInfoOld = playerInfoOld;
        this.playerInfoNew = playerInfoNew;
        this.points = points;
        this.value3 = value3;
    }

    public PlayerInformationData getPlayer() {
        return playerInfoNew;
    }

    public PlayerInformationData getPreviousPlayer() {
        return playerInfoOld;
    }

    public int getLevel() {
        return points;
    }

    public boolean isSpecialLevel() {
        return value3;
    }

    @Override
    public int getCount() {
        return R.layout.item_evolutions_path;
    }
}
