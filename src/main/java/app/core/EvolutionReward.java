package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * One upgrade an evolution gives (type, label and value, e.g. "rating", "Overall", "+5"), with an
 * optional limit. Playstyle upgrades are split into one reward per playstyle; such a reward is
 * named after its playstyle and flagged as plain or plus.
 */
@Getter
public class EvolutionReward {

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("label")
    @Expose
    private String name;

    @SerializedName("value")
    @Expose
    private String value;

    @SerializedName("limit")
    @Expose
    private String limit;

    @Setter
    private boolean playstyle;

    @Setter
    private boolean playstylePlus;

    public EvolutionReward(String type, String value) {
        this.type = type;
        this.value = value;
        this.name = value;
    }

    public EvolutionReward(String type, String value, String name) {
        this.type = type;
        this.value = value;
        this.name = name;
    }

    public void setPlus(boolean plus) {
        this.playstylePlus = plus;
    }

    /**
     * PlayStyle+ icons are the gold ones.
     */
    public boolean isGold() {
        return playstylePlus;
    }
}
