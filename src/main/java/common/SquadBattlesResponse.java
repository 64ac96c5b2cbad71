package common;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import core.SquadBattlesRewardTier;
import core.SquadBattlesTopPlayer;
import lombok.Getter;
import x.SquadBattlesPlayer;

/**
 * An answer of the Squad Battles endpoints: the week's reward tiers, its top 200 or the featured
 * squads, with when the competition was last updated and updates next (seconds since 1970).
 */
@Getter
public class SquadBattlesResponse {

    @SerializedName("tiers")
    private List<SquadBattlesRewardTier> tiers;
    @SerializedName("players")
    private List<SquadBattlesTopPlayer> players;
    @SerializedName("squads")
    private List<SquadBattlesPlayer> squads;
    @SerializedName("last_update")
    private long lastUpdate;
    @SerializedName("next_update")
    private long nextUpdate;
}
