/*
 * A filter sent under the key "trait" whose single string value serves as both its league id and
 * its league name.
 */
package app.core;

/**
 * Items whose trait is the value.
 */
public class TraitFilter extends FilterParam {

    private final String value;

    public TraitFilter(String value) {
        this.value = value;
    }

    @Override
    public String getKey() {
        return "trait";
    }

    /**
     * TraitFilterPresenter splits this id on commas into trait keys.
     */
    @Override
    public String getLeagueId() {
        return value;
    }

    @Override
    public String getLeagueName() {
        return value;
    }

    public String getValue() {
        return value;
    }
}
