package core;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/**
 * A player of the Squad Battles top 200: gamer tag, rank and points.
 */
@Getter
public class SquadBattlesTopPlayer {

    @SerializedName("gamer_tag")
    private String gamerTag;
    @SerializedName("rank")
    private String rank;
    @SerializedName("points")
    private float points;
}
