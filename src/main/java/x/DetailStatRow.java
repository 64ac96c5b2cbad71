package x;

import lombok.Getter;

/**
 * A sub-stat row of the chemistry stats table: the stat's name, its value and its value with the
 * chemistry upgrade. A row without a name is a blank filler.
 */
@Getter
public class DetailStatRow extends StatRow {

    private final String name;
    private final Integer value;
    private final Integer upgradedValue;

    public DetailStatRow(String name, Integer value, Integer upgradedValue) {
        this.name = name;
        this.value = value;
        this.upgradedValue = upgradedValue;
    }
}
