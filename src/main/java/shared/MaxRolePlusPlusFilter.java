package shared;

import com.renvevan.FbApplication;
import com.renvevan.R;

import app.core.FilterParam;

/**
 * Filter on a maximum count of "++" roles, sent under "maxRolePlusPlusCount"; the pair of
 * MinRolePlusPlusFilter.
 */
public class MaxRolePlusPlusFilter extends FilterParam {

    private final int count;

    public MaxRolePlusPlusFilter(int count) {
        this.count = count;
    }

    @Override
    public String getKey() {
        return "maxRolePlusPlusCount";
    }

    @Override
    public String getLeagueId() {
        return String.valueOf(count);
    }

    @Override
    public String getLeagueName() {
        return String.format(FbApplication.getDataController().getString(R.string.filter_max_roles_plus_plus), getLeagueId());
    }
}
