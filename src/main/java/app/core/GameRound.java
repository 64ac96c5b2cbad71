package app.core;

import lombok.Getter;

/**
 * A higher-or-lower round: the known card, the card to guess, the stat compared, and for a next
 * round whether the last answer was right.
 */
@Getter
public class GameRound {

    @JsonName("firstCard")
    @ApiField
    private GameCard firstCard;

    @JsonName("secondCard")
    @ApiField
    private GameCard secondCard;

    @JsonName("stat")
    @ApiField
    private String stat;

    @JsonName("correctness")
    @ApiField
    private Integer correctness;
}
