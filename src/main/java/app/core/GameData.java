package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/**
 * A new higher-or-lower game: its first round and the game year it is played in.
 */
@Getter
public class GameData {

    @SerializedName("roundYear")
    @Expose
    private String roundYear;

    @SerializedName("round")
    @Expose
    private GameRound round;
}
