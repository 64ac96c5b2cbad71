package app.core;

import lombok.Getter;

/**
 * The outcome of a higher-or-lower answer: the picked card and the other one with their
 * correctness, and the next round.
 */
@Getter
public class AnswerData {

    @JsonName("roundYear")
    @ApiField
    private String roundYear;

    @JsonName("selectedResult")
    @ApiField
    private Result selectedResult;

    @JsonName("otherResult")
    @ApiField
    private Result otherResult;

    @JsonName("nextRound")
    @ApiField
    private GameRound nextRound;

    @Getter
    public static class Result {

        @JsonName("card")
        @ApiField
        private GameCard card;
    }
}
