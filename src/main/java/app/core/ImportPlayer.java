package app.core;

import com.google.gson.annotations.SerializedName;

import com.renvevan.model.not_obfuscated.SearchPlayer;

import lombok.Getter;

/**
 * A player of the import trading list: what it was bought for, its lowest BIN, the profit, how
 * likely it sells and why.
 */
@Getter
public class ImportPlayer {
    @SerializedName("id")
    private String id;
    @SerializedName("resource_id")
    private String resourceId;
    @SerializedName("name")
    private String name;
    @SerializedName("rating")
    private String rating;
    @SerializedName("version")
    private String version;
    @SerializedName("position")
    private String position;
    @SerializedName("bought_for")
    private String boughtFor;
    @SerializedName("lbin")
    private String lbin;
    @SerializedName("profit")
    private String profit;
    @SerializedName("sell_chance")
    private String sellChance;
    @SerializedName("reason")
    private String reason;
    @SerializedName("player")
    private SearchPlayer player;
}
