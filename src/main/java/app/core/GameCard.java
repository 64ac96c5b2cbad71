package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/**
 * A card of a higher-or-lower round: the player's card, the details it is shown with (the
 * platform its prices are for), and whether it was the right pick (1) or not (0), null before an
 * answer.
 */
@Getter
public class GameCard {

    @SerializedName("player")
    @Expose
    private CardData2 player;

    @SerializedName("details")
    @Expose
    private String details;

    @SerializedName("correctness")
    @Expose
    private Integer correctness;
}
