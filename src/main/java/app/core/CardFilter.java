/*
 * A filter keyed "card" whose single value serves as its id, its name and its value alike.
 */
package app.core;

/**
 * Items of this card.
 */
public class CardFilter extends FilterParam {

    private final String value;

    public CardFilter(String value) {
        this.value = value;
    }

    @Override
    public String getKey() {
        return "card";
    }

    /**
     * The card value is also returned through the league accessors.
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
