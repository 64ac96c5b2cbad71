/*
 * Filter parameter built from a fixed list of FilterLeague entries. getLeagueId joins their ids
 * with commas, and getLeagueName puts their names, joined with ", ", into a localized format
 * string.
 */
package app.core;

import com.renvevan.FbApplication;
import com.renvevan.R;

import java.util.List;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public class LeaguesFilter extends FilterParam {

    private final List<FilterLeague> leagues;

    /**
     * Skips null ids and drops the final comma. For example, ids 3, null, 7 build "3,7," and
     * return "3,7". An empty list returns "".
     */
    private String joinLeagueNames() {
        String allLeagues = "";
        for (FilterLeague league : leagues) {
            if (league.getLeagueId() != null)
                allLeagues += league.getLeagueId() + ",";
        }
        if (allLeagues.length() > 1)
            return allLeagues.substring(0, allLeagues.length() - 1);
        else
            return allLeagues;
    }

    private String joinRepresentativeNames() {
        String allLeagues = "";
        for (FilterLeague league : leagues) {
            if (league.getLeagueName() != null)
                allLeagues += league.getLeagueName() + ", ";
        }
        // Cuts the two-character ", " separator. For example, names "A" and "B" build "A, B, " and
        // return "A, B".
        if (allLeagues.length() > 1)
            return allLeagues.substring(0, allLeagues.length() - 2);
        else
            return allLeagues;
    }

    @Override
    public String getKey() {
        return "eLeagues";
    }

    @Override
    public String getLeagueId() {
        return joinLeagueNames();
    }

    @Override
    public String getLeagueName() {
        return String.format(FbApplication.getDataController().getResourceString(R.string.filter_exclude_leagues_representative), joinRepresentativeNames());
    }
}
