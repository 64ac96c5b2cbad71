package app.core;

import com.renvevan.FbApplication;
import com.renvevan.R;

/**
 * Hides players reached only through a combination of several evolutions. Sent as "hideCombinations=1".
 */
public class HideCombinationsFilter extends FilterParam {

    @Override
    public String getKey() {
        return "hideCombinations";
    }

    @Override
    public String getLeagueId() {
        return "1";
    }

    @Override
    public String getLeagueName() {
        return FbApplication.getDataController().getString(R.string.filter_evolution_hide_combinations);
    }
}
