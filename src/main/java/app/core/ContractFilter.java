/*
 * A filter keyed "contract" whose one string is returned as its league id, its league name and its
 * value alike.
 */
package app.core;

/**
 * Players with this many contracts left.
 */
public class ContractFilter extends FilterParam {

    private final String value;

    public ContractFilter(String value) {
        this.value = value;
    }

    @Override
    public String getKey() {
        return "contract";
    }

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
