package core;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/**
 * The rewards of a Squad Battles tier: its packs (pack_name, pack_design, pack_desc,
 * pack_quantity and pack_untradeable for the first, the same keys numbered from 2 for the others)
 * and its coins.
 */
@Getter
public class SquadBattlesRewards {

    @SerializedName("packs")
    private JsonObject packs;
    @SerializedName("coins")
    private CoinsReward coins;
}
