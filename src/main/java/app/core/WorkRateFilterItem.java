/*
 * A filter entry with the fixed key "dwr", whose league id is the given value and whose league
 * name joins a localized label with that value.
 */
package app.core;

import com.renvevan.FbApplication;
import com.renvevan.R;

public class WorkRateFilterItem extends FilterParam {
    private final String value;

    public WorkRateFilterItem(String value) {
        this.value = value;
    }

    @Override
    public String getKey() {
        return "dwr";
    }

    @Override
    public String getLeagueId() {
        return value;
    }

    @Override
    public String getLeagueName() {
        return FbApplication.getInstance().getStringResource(R.string.filter_item_work_rates_defensive) + ": " + value;
    }
}
