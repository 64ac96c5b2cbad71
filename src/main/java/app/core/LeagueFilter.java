/*
 * Sends one league under the key league; a null league gives a null id and name, which the
 * tradepile filter JSON then leaves out.
 */
package app.core;

import lombok.RequiredArgsConstructor;

/**
 * The league filter: one league, sent as its id.
 */
@RequiredArgsConstructor
public class LeagueFilter extends FilterParam {

    private final FilterLeague league;

    public FilterLeague getLeague() {
        return league;
    }

    @Override
    public String getKey() {
        return "league";
    }

    @Override
    public String getLeagueId() {
        return league == null ? null : league.getLeagueId();
    }

    @Override
    public String getLeagueName() {
        return league == null ? null : league.getLeagueName();
    }
}
