package app.core;

import lombok.Getter;

/**
 * What an SBC challenge of the best value list awards: a pack, a player or coins.
 */
@Getter
public class SbcAwards {

    @FieldKey("pack")
    @ApiField
    private PackReward pack;

    @FieldKey("player")
    @ApiField
    private PlayerReward player;

    @FieldKey("coins")
    @ApiField
    private CoinReward coins;

    /**
     * The award shown for the row: the pack, else the player, else the coins; null without any.
     */
    public SbcReward getReward() {
        if (pack != null) {
            return pack;
        }
        if (player != null) {
            return player;
        }
        return coins;
    }
}
