/*
 * Gson model of one imported squad player, shown through ImportSquadItem.
 */
package app.core;

import com.google.gson.annotations.SerializedName;
import com.renvevan.model.not_obfuscated.SearchPlayer;

import lombok.Getter;

/**
 * A player of the imported squad with its goals, assists and their per-game ratios.
 */
@Getter
public class ImportSquadData {
    @SerializedName("id")
    private String id;
    @SerializedName("resource_id")
    private String resourceId;
    @SerializedName("player")
    private SearchPlayer playerCard;
    @SerializedName("rating")
    private String rating;
    @SerializedName("card_type")
    private String cardType;
    @SerializedName("position")
    private String position;
    /**
     * Goals and assists are boxed and may be null when the JSON lacks them, while the ratios are
     * primitives and read 0 instead.
     */
    @SerializedName("goals")
    private Integer goals;
    @SerializedName("assists")
    private Integer assists;
    @SerializedName("goals_ratio")
    private float goalsRatio;
    @SerializedName("assists_ratio")
    private float assistsRatio;
}
