package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * One way an evolution level can go: its name, the card it gives (at cardLevel) and the upgrades
 * on the way.
 */
@Getter
@Setter
public class PathOption {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("card")
    @Expose
    private CardData2 card;

    @SerializedName("upgrades")
    @Expose
    private List<EvolutionRewardSource> upgrades;

    @SerializedName("cardLevel")
    @Expose
    private String cardLevel;
}
