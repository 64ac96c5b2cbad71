package app.core;

import com.renvevan.R;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PlayerInfoStatsItem implements Countable {

    private Object value1;

    private String roleStats;
    private PlayerChemData chemData;
    private String playerInfo;
    private String metaRatings;

    public PlayerInfoStatsItem(PlayerChemData chemData, Object value1) {
        this.chemData = chemData;
        this.value1 = value1;
    }

    @Override
    public int getCount() {
        return R.layout.item_player_info_stats;
    }
}
