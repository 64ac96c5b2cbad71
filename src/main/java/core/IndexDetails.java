package core;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/**
 * The figures of a market index, as received (text): its current, opening, highest and lowest value, the change since
 * the opening in percent and the momentum.
 */
@Getter
public class IndexDetails {
    @SerializedName("name")
    private String name;
    @SerializedName("current")
    private String current;
    @SerializedName("open")
    private String open;
    @SerializedName("highest")
    private String highest;
    @SerializedName("lowest")
    private String lowest;
    @SerializedName("changePercent")
    private String changePercent;
    @SerializedName("momentum")
    private String momentum;
}
