package app.core;

import com.renvevan.R;

/**
 * A stat group's tile of the stats calculator (pace, shooting, ...), with its gauge; in square
 * mode it is drawn as a square value. The regular rows read it as stat name, id, value and diff.
 */
public class StatsChemListItem extends ChemStatItem {

    public StatsChemListItem(String name, Integer styledValue, Integer originalValue, int type, boolean squareMode) {
        super(name, styledValue, originalValue, type);
        setSquareMode(squareMode);
    }

    @Override
    public int getCount() {
        return R.layout.item_stats_chem_main;
    }

    public String getStatName() {
        return getName();
    }

    public int getStatId() {
        return getType();
    }

    public Integer getDiff() {
        return getDifference();
    }

    public boolean isSquare() {
        return isSquareMode();
    }

    public boolean isActive() {
        return hasPlayer();
    }

    /** Empty cells have no bar. */
    public boolean isProgressHidden() {
        return getType() == 106;
    }
}
