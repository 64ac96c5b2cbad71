package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;

/**
 * The evolution builder's answer for a player: the player (basePlayer), the path of evolved cards
 * after it, the evolutions it can take next, and the path's totals.
 */
@Getter
public class EvoBuilderPath {

    @SerializedName("basePlayer")
    @Expose
    private EvoPathPlayer basePlayer;

    @SerializedName("pathPlayers")
    @Expose
    private List<EvoPathPlayer> pathPlayers;

    @SerializedName("evolutions")
    @Expose
    private List<FilterSection> evolutions;

    @SerializedName("summary")
    @Expose
    private EvoBuilderSummary summary;
}
