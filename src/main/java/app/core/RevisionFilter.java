/*
 * A search filter sent under the key "revision". The one revision string serves as its id, its
 * shown name and its value, so all three always match.
 */
package app.core;

/**
 * Items of one revision.
 */
public class RevisionFilter extends FilterParam {

    private final String revision;

    public RevisionFilter(String revision) {
        this.revision = revision;
    }

    @Override
    public String getKey() {
        return "revision";
    }

    @Override
    public String getLeagueId() {
        return revision;
    }

    @Override
    public String getLeagueName() {
        return revision;
    }

    public String getValue() {
        return revision;
    }
}
