package x;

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
}
