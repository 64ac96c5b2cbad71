package app.core;

import lombok.Getter;
import lombok.Setter;

/**
 * A player an evolution suits: the card as it is (card) and the card after the evolution
 * (latestCard). upgradeKey is set on the client to the game year the cards are shown for.
 */
@Getter
@Setter
public class EvolutionPlayerCards {

    @JsonName("card")
    @ApiField
    private PlayerInformationData card;

    @JsonName("latestCard")
    @ApiField
    private PlayerInformationData latestCard;

    private String upgradeKey;
}
