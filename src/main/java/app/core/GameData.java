package app.core;

import lombok.Getter;

/**
 * A new higher-or-lower game: its first round and the game year it is played in.
 */
@Getter
public class GameData {

    @JsonName("roundYear")
    @ApiField
    private String roundYear;

    @JsonName("round")
    @ApiField
    private GameRound round;
}
