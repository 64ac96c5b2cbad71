package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * A player an evolution suits: the card as it is (card) and the card after the evolution
 * (latestCard). upgradeKey is set on the client to the game year the cards are shown for.
 */
@Getter
@Setter
public class EvolutionPlayerCards {

    @SerializedName("card")
    @Expose
    private PlayerInformationData card;

    @SerializedName("latestCard")
    @Expose
    private PlayerInformationData latestCard;

    private String upgradeKey;
}
