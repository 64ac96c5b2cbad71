/*
 * Filter parameter with the fixed key "region". The single region name it holds is the id, the
 * name and the value.
 */
package app.core;

/**
 * Items of one region.
 */
public class RegionFilter extends FilterParam {

    private final String regionName;

    public RegionFilter(String regionName) {
        this.regionName = regionName;
    }

    @Override
    public String getKey() {
        return "region";
    }

    /**
     * The region name doubles as the id; FilterParam callers get the same text from both.
     */
    @Override
    public String getLeagueId() {
        return regionName;
    }

    @Override
    public String getLeagueName() {
        return regionName;
    }

    public String getRegionName() {
        return regionName;
    }

    /**
     * Same string as getRegionName.
     */
    public String getValue() {
        return regionName;
    }
}
