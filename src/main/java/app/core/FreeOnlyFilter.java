package app.core;

import com.renvevan.FbApplication;
import com.renvevan.R;

/**
 * Only evolved players whose combination of evolutions is free. Sent as "freeOnly=1".
 */
public class FreeOnlyFilter extends FilterParam {

    @Override
    public String getKey() {
        return "freeOnly";
    }

    @Override
    public String getLeagueId() {
        return "1";
    }

    @Override
    public String getLeagueName() {
        return FbApplication.getDataController().getString(R.string.filter_evolution_free_only);
    }
}
