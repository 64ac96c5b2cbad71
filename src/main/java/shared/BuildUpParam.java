package shared;

import app.core.FilterParam;

/**
 * The build-up style of the community tactics filter (balanced, counter, shortpassing).
 */
public class BuildUpParam extends FilterParam {

    private final String style;

    public BuildUpParam(String style) {
        this.style = style;
    }

    @Override
    public String getKey() {
        return "buildUpStyle";
    }

    @Override
    public String getLeagueId() {
        return style;
    }

    @Override
    public String getLeagueName() {
        return style;
    }
}
