package app.core;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * A feed story about a tracked player: the player's id, its card, and its latest upgrades
 * (achievements shown under the card).
 */
@Getter
@Setter
public class PlayerTrackerItem extends FeedStoryBase {

    @JsonName("playerId")
    @ApiField
    private String playerId;

    @JsonName("card")
    @ApiField
    private CardData2 card;

    @JsonName("latestUpgrades")
    @ApiField
    private List<String> latestUpgrades;
}
