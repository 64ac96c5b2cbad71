package app.core;

import com.renvevan.FbApplication;

import lombok.RequiredArgsConstructor;

/**
 * The league filter of the community hubs: hubs of the league with this id; its name comes from
 * the app's league list.
 */
@RequiredArgsConstructor
public class ClnFilter extends FilterParam {

    private final String leagueId;

    @Override
    public String getKey() {
        return "league";
    }

    @Override
    public String getLeagueId() {
        return leagueId;
    }

    @Override
    public String getLeagueName() {
        FilterLeague league = FbApplication.getResourceManager().getLeagueById(leagueId);
        return league == null ? null : league.getLeagueName();
    }
}
