package x;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * One stat row of the three-player comparison: each column's value, and while a chemistry style
 * changes it, the change (diff) and the value with the style (altValue); good marks the best
 * value of the row. Type 328 is a stat group's row, 232 one of its stats.
 */
@Getter
@AllArgsConstructor
public class ComparisonStats {

    private String title;
    private String value1;
    private String value2;
    private String value3;
    private String diff1;
    private String diff2;
    private String diff3;
    private String altValue1;
    private String altValue2;
    private String altValue3;
    private boolean good1;
    private boolean good2;
    private boolean good3;
    private int type;
}
