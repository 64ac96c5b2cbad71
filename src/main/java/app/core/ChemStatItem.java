package app.core;

import lombok.Getter;
import lombok.Setter;

/**
 * A stat of the stats calculator's grid: its name, the value with the chem style applied and the
 * player's own value, and the stat kind (533 a stat, 106 an empty cell). The value shown is the
 * styled one when there is one, and the difference is styled minus own.
 */
@Getter
@Setter
public abstract class ChemStatItem implements Countable {

    private String name;
    private Integer styledValue;
    private Integer originalValue;
    private int type;
    private boolean squareMode;
    private boolean compact;
    private boolean topMarginShown;
    private boolean highlighted;

    protected ChemStatItem(String name, Integer styledValue, Integer originalValue, int type) {
        this.name = name;
        this.styledValue = styledValue;
        this.originalValue = originalValue;
        this.type = type;
    }

    public Integer getValue() {
        return styledValue != null ? styledValue : originalValue;
    }

    public Integer getDifference() {
        if (styledValue == null || originalValue == null) {
            return MainStatsListItem.ZERO;
        }
        return styledValue - originalValue;
    }

    public boolean isDifferenceVisible() {
        return getDifference() != 0;
    }

    /** A player's values are there (the placeholder card has none). */
    public boolean hasPlayer() {
        return getValue() != null;
    }

    /** The user's new value for the stat; the player's own value stays for the difference. */
    public void setStatValue(int value) {
        this.styledValue = value;
    }
}
