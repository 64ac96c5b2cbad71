/*
 * A filter parameter keyed "minRolePlusCount" whose value is the count as a decimal string. The
 * same string is inserted into a localized template for its label.
 */
package app.core;

import com.renvevan.FbApplication;
import com.renvevan.R;

import lombok.AllArgsConstructor;

@AllArgsConstructor
public class MinRolePlusFilter extends FilterParam {
    private final int count;

    @Override
    public String getKey() {
        return "minRolePlusCount";
    }

    @Override
    public String getLeagueId() {
        return String.valueOf(count);
    }

    @Override
    public String getLeagueName() {
        return String.format(FbApplication.getDataController().getLocalizedString(R.string.filter_min_roles_plus), getLeagueId());
    }
}
