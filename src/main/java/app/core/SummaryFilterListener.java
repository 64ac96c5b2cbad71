package app.core;

import com.renvevan.gateway.response.StatFilter;

/**
 * Taps on the rows of the stats summary of the filters: a row checked adds its stat's range as a
 * filter, a row unchecked takes it away again.
 */
public class SummaryFilterListener implements ItemClickListener<Object> {

    @Override
    public void onItemClick(Object item) {
        if (item instanceof FilterStatModel) {
            onStatClicked((FilterStatModel) item);
        }
    }

    public void onStatClicked(FilterStatModel stat) {
        StatFilter filter = new StatFilter(stat.getName(), stat.getGetter(), stat.getMin(), stat.getMax());
        if (stat.isChecked()) {
            PremiumUtils.addFilter(filter);
        } else {
            PremiumUtils.removeFilter(filter);
        }
    }
}
