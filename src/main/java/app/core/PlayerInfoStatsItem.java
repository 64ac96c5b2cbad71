package app.core;

import com.renvevan.R;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * The stats row of the player screen: the player with its chemistry, and the meta ratings of its
 * roles once they are loaded (null until then).
 */
@Getter
@Setter
public class PlayerInfoStatsItem implements Countable {

    private PlayerChemData playerInfo;
    private List<PathStat> metaRatings;

    public PlayerInfoStatsItem(PlayerChemData playerInfo, List<PathStat> metaRatings) {
        this.playerInfo = playerInfo;
        this.metaRatings = metaRatings;
    }

    public void setChemData(PlayerChemData chemData) {
        this.playerInfo = chemData;
    }

    public void setRoleStats(List<PathStat> roleStats) {
        this.metaRatings = roleStats;
    }

    @Override
    public int getCount() {
        return R.layout.item_player_info_stats;
    }
}
