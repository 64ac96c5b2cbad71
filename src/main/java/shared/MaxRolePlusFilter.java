package shared;

import com.renvevan.FbApplication;
import com.renvevan.R;

import app.core.FilterParam;

/**
 * Filter on a maximum count of "+" roles, sent under "maxRolePlusCount"; the pair of
 * MinRolePlusFilter.
 */
public class MaxRolePlusFilter extends FilterParam {

    private final int count;

    public MaxRolePlusFilter(int count) {
        this.count = count;
    }

    @Override
    public String getKey() {
        return "maxRolePlusCount";
    }

    @Override
    public String getLeagueId() {
        return String.valueOf(count);
    }

    @Override
    public String getLeagueName() {
        return String.format(FbApplication.getDataController().getLocalizedString(R.string.filter_max_roles_plus), getLeagueId());
    }
}
