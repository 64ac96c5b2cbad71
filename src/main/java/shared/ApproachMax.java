package shared;

import app.core.FilterParam;

/**
 * The highest line height of the defensive approach the community tactics filter asks for.
 */
public class ApproachMax extends FilterParam {

    private final String value;

    public ApproachMax(String value) {
        this.value = value;
    }

    @Override
    public String getKey() {
        return "lineHeightMax";
    }

    @Override
    public String getLeagueId() {
        return value;
    }

    @Override
    public String getLeagueName() {
        return value;
    }
}
