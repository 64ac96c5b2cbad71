package x;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * One row of the three-player comparison's PGP tab: each column's value; type 67 shows each value
 * as its icon too, 232 text alone.
 */
@Getter
@AllArgsConstructor
public class ComparisonThreePgpData {

    private String title;
    private String value1;
    private String value2;
    private String value3;
    private int type;
}
