package app.core;

import com.renvevan.R;

/**
 * A stat group's compact tile of the stats calculator: the full stat name and value, no gauge.
 */
public class StatsCompactListItem extends ChemStatItem {

    public StatsCompactListItem(String name, Integer styledValue, Integer originalValue) {
        super(name, styledValue, originalValue, 533);
        setCompact(true);
    }

    @Override
    public int getCount() {
        return R.layout.item_stats_chem_main;
    }
}
