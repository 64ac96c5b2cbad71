package app.core;

import com.renvevan.R;

import lombok.Getter;
import lombok.Setter;

/**
 * A stat row of the stats filter: a stat with its range, or a title between groups of stats.
 */
@Getter
@Setter
public class StatItem implements Countable {

    private FilterStatModel filterStat;

    public StatItem(FilterStatModel filterStat) {
        this.filterStat = filterStat;
    }

    @Override
    public int getCount() {
        return filterStat != null && Boolean.TRUE.equals(filterStat.getIsTitle()) ? R.layout.item_filter_stat_title : R.layout.item_filter_stat;
    }
}
