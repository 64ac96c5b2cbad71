package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/**
 * The outcome of a higher-or-lower answer: the picked card and the other one with their
 * correctness, and the next round.
 */
@Getter
public class AnswerData {

    @SerializedName("roundYear")
    @Expose
    private String roundYear;

    @SerializedName("selectedResult")
    @Expose
    private Result selectedResult;

    @SerializedName("otherResult")
    @Expose
    private Result otherResult;

    @SerializedName("nextRound")
    @Expose
    private GameRound nextRound;

    @Getter
    public static class Result {

        @SerializedName("card")
        @Expose
        private GameCard card;
    }
}
