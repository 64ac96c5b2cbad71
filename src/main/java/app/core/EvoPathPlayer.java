package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/**
 * A card of an evolution path: the player at that step, whether it has pathways to pick from,
 * and how often its evolution repeats.
 */
@Getter
public class EvoPathPlayer {

    @SerializedName("player")
    @Expose
    private PlayerInformationData player;

    @SerializedName("hasPathways")
    @Expose
    private Boolean hasPathways;

    @SerializedName("repeatInfo")
    @Expose
    private String repeatInfo;
}
