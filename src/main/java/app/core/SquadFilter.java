/*
 * A squad filter: getKey always gives "squad", and the squad id answers getLeagueId, getLeagueName
 * and getValue alike.
 */
package app.core;

/**
 * Items of one squad (version).
 */
public class SquadFilter extends FilterParam {

    /**
     * Set once by the constructor; a null id is kept as given.
     */
    private final String squadId;

    public SquadFilter(String squadId) {
        this.squadId = squadId;
    }

    @Override
    public String getKey() {
        return "squad";
    }

    @Override
    public String getLeagueId() {
        return squadId;
    }

    @Override
    public String getLeagueName() {
        return squadId;
    }

    public String getValue() {
        return squadId;
    }
}
