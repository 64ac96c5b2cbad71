package core;

import com.renvevan.FbApplication;
import com.renvevan.R;

import app.core.FilterParam;

/**
 * The field the tracked players are sorted by (inserted, upgraded or rating), sent as "sort".
 */
public class SortFieldTracker extends FilterParam {

    private final String value0;

    public SortFieldTracker(String value0) {
        this.value0 = value0;
    }

    public String getValue0() {
        return value0;
    }

    @Override
    public String getKey() {
        return "sort";
    }

    @Override
    public String getLeagueId() {
        return value0;
    }

    @Override
    public String getLeagueName() {
        return String.format(FbApplication.getDataController().getLocalizedString(R.string.tracker_players_order_representative), value0);
    }
}
