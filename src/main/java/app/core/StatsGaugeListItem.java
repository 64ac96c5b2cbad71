package app.core;

import com.renvevan.R;

/**
 * One attribute row of the stats calculator (acceleration, finishing, ...) under its group's
 * column; with no name and no values it is an empty cell that keeps the columns aligned.
 */
public class StatsGaugeListItem extends StatsChemListItem {

    public StatsGaugeListItem(String name, Integer styledValue, Integer originalValue, int type) {
        super(name, styledValue, originalValue, type, false);
    }

    @Override
    public int getCount() {
        return R.layout.item_stats_chem_regular;
    }
}
