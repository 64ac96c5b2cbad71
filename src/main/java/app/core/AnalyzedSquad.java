package app.core;

import lombok.Getter;
import lombok.Setter;

/**
 * One squad the club import analyser proposes for an SBC challenge: its number in the list, name
 * and id, its price on the console market, the auction house and PC, the set and challenge it
 * completes, and what the user's club already covers (loyal players, players owned and their
 * value).
 */
@Getter
@Setter
public class AnalyzedSquad {

    private int number;
    private String name;
    private long squadId;
    private long price;
    private long priceAh;
    private long pricePc;
    private SbcSetResponse sbcSet;
    private ChallengeData challenge;
    private int loyalty;
    private int playersInClub;
    private long playersInClubValue;
    private Long costToComplete;

    /** The squad's number in the list, from 1. */
    public int getSquadNumber() {
        return number;
    }

    /** The coins still needed; without a separate figure, the squad's price. */
    public long getCostToComplete() {
        return costToComplete != null ? costToComplete : price;
    }

    public void setCostToComplete(long costToComplete) {
        this.costToComplete = costToComplete;
    }
}
