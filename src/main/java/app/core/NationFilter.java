/*
 * Filter parameter under the key "nation". Its id and name come from the wrapped country model.
 */
package app.core;

/**
 * Players of one nation.
 */
public class NationFilter extends FilterParam {

    private final CountryFilterModel nation;

    public NationFilter(CountryFilterModel nation) {
        this.nation = nation;
    }

    @Override
    public String getKey() {
        return "nation";
    }

    @Override
    public String getLeagueId() {
        // A null nation yields null for both id and name instead of throwing.
        return nation == null ? null : nation.getCountryId();
    }

    @Override
    public String getLeagueName() {
        return nation == null ? null : nation.getCountryName();
    }

    public CountryFilterModel getNation() {
        return nation;
    }
}
