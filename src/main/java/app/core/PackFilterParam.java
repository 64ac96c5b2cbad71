package app.core;

/**
 * The pack picked in the import analyzer's filters, sent under "pack" by its id.
 */
public class PackFilterParam extends FilterParam {
    private SbcPackFilter pack;

    public PackFilterParam(SbcPackFilter pack) {
        this.pack = pack;
    }

    public SbcPackFilter getPack() {
        return pack;
    }

    @Override
    public String getKey() {
        return "pack";
    }

    @Override
    public String getLeagueId() {
        return pack == null ? null : pack.getId();
    }

    @Override
    public String getLeagueName() {
        return pack == null ? null : pack.getName();
    }
}
