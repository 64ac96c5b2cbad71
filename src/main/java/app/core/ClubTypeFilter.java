/*
 * Filters clubs by a type given as text, sent under the "club_type" key; that same text serves as
 * the filter's id, name and value.
 */
package app.core;

/**
 * Clubs of this type.
 */
public class ClubTypeFilter extends FilterParam {

    private final String value;

    public ClubTypeFilter(String value) {
        this.value = value;
    }

    @Override
    public String getKey() {
        return "club_type";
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
