package x;

import app.core.Stats;
import lombok.Getter;

/**
 * A card's face stats as drawn in three rows of two: each with its value, label and change.
 */
@Getter
public class CardStats {

    private String row1LeftValue;
    private String row1LeftLabel;
    private String row1LeftDiff;
    private String row1RightValue;
    private String row1RightLabel;
    private String row1RightDiff;
    private String row2LeftValue;
    private String row2LeftLabel;
    private String row2LeftDiff;
    private String row2RightValue;
    private String row2RightLabel;
    private String row2RightDiff;
    private String row3LeftValue;
    private String row3LeftLabel;
    private String row3LeftDiff;
    private String row3RightValue;
    private String row3RightLabel;
    private String row3RightDiff;

    /**
     * The six face stats in the rows the full card draws them: pace and dribbling, shooting and
     * defending, passing and heading.
     */
    public CardStats(Stats stats) {
        row1LeftValue = stats.getPaceValue();
        row1LeftLabel = stats.getPaceLabel();
        row1LeftDiff = stats.getPaceDiff();
        row1RightValue = stats.getDribblingValue();
        row1RightLabel = stats.getDribblingLabel();
        row1RightDiff = stats.getDribblingDiff();
        row2LeftValue = stats.getShootingValue();
        row2LeftLabel = stats.getShootingLabel();
        row2LeftDiff = stats.getShootingDiff();
        row2RightValue = stats.getDefendingValue();
        row2RightLabel = stats.getDefendingLabel();
        row2RightDiff = stats.getDefendingDiff();
        row3LeftValue = stats.getPassingValue();
        row3LeftLabel = stats.getPassingLabel();
        row3LeftDiff = stats.getPassingDiff();
        row3RightValue = stats.getHeadingValue();
        row3RightLabel = stats.getHeadingLabel();
        row3RightDiff = stats.getHeadingDiff();
    }
}
