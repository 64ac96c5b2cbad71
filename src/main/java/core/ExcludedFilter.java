package core;

import app.core.FilterParam;

/**
 * A filter turned around: players matching the wrapped filter (a nation, league or club) are left
 * out. Sent under the wrapped key with the "exclude_" prefix.
 */
public class ExcludedFilter extends FilterParam {

    private final FilterParam excluded;

    public ExcludedFilter(FilterParam excluded) {
        this.excluded = excluded;
    }

    public FilterParam getExcluded() {
        return excluded;
    }

    @Override
    public String getKey() {
        return "exclude_" + excluded.getKey();
    }

    @Override
    public String getLeagueId() {
        return excluded.getLeagueId();
    }

    @Override
    public String getLeagueName() {
        return "- " + excluded.getLeagueName();
    }
}
