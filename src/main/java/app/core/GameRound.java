package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/**
 * A higher-or-lower round: the known card, the card to guess, the stat compared, and for a next
 * round whether the last answer was right.
 */
@Getter
public class GameRound {

    @SerializedName("firstCard")
    @Expose
    private GameCard firstCard;

    @SerializedName("secondCard")
    @Expose
    private GameCard secondCard;

    @SerializedName("stat")
    @Expose
    private String stat;

    @SerializedName("correctness")
    @Expose
    private Integer correctness;
}
