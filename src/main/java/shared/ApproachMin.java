package shared;

import app.core.FilterParam;

/**
 * The lowest line height of the defensive approach the community tactics filter asks for.
 */
public class ApproachMin extends FilterParam {

    private final String value;

    public ApproachMin(String value) {
        this.value = value;
    }

    @Override
    public String getKey() {
        return "lineHeightMin";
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
