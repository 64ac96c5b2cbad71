/*
 * Filter parameter for a minimum count, set through the Lombok-generated constructor. Its id is
 * the number as text, for example 3 becomes "3", and its label fills that text into a string
 * resource.
 */
package app.core;

import com.renvevan.FbApplication;
import com.renvevan.R;

import lombok.AllArgsConstructor;

@AllArgsConstructor
public class MinRolePlusPlusFilter extends FilterParam {

    private final int minRolePlusPlus;

    @Override
    public String getKey() {
        return "minRolePlusPlusCount";
    }

    @Override
    public String getLeagueId() {
        return String.valueOf(minRolePlusPlus);
    }

    @Override
    public String getLeagueName() {
        return String.format(FbApplication.getDataController().getString(R.string.filter_min_roles_plus_plus), getLeagueId());
    }
}
