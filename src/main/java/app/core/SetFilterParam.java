package app.core;

/**
 * The set picked in the import analyzer's filters, sent under "set" by its id.
 */
public class SetFilterParam extends FilterParam {
    private SbcSetFilter set;

    public SetFilterParam(SbcSetFilter set) {
        this.set = set;
    }

    public SbcSetFilter getSet() {
        return set;
    }

    @Override
    public String getKey() {
        return "set";
    }

    @Override
    public String getLeagueId() {
        return set == null ? null : set.getId();
    }

    @Override
    public String getLeagueName() {
        return set == null ? null : set.getName();
    }
}
