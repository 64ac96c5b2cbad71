package x;

import lombok.Getter;

/**
 * A main-stat row of the chemistry stats table: the stat's name, its value and its value with
 * the chemistry upgrade.
 */
@Getter
public class HeaderStatRow extends StatRow {

    private final String name;
    private final Integer value;
    private final Integer upgradedValue;

    public HeaderStatRow(String name, Integer value, Integer upgradedValue) {
        this.name = name;
        this.value = value;
        this.upgradedValue = upgradedValue;
    }
}
