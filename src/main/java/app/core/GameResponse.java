package app.core;

import lombok.Getter;

/**
 * The higher-or-lower round answer, under "data".
 */
@Getter
public class GameResponse {

    @JsonName("data")
    @ApiField
    private GameData data;
}
