package app.core;

import lombok.Getter;

/**
 * A card of a higher-or-lower round: the player's card, the details it is shown with (the
 * platform its prices are for), and whether it was the right pick (1) or not (0), null before an
 * answer.
 */
@Getter
public class GameCard {

    @JsonName("player")
    @ApiField
    private CardData2 player;

    @JsonName("details")
    @ApiField
    private String details;

    @JsonName("correctness")
    @ApiField
    private Integer correctness;
}
