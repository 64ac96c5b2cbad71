/*
 * Filter parameter under the key "name". Every getter returns the text passed to the constructor,
 * unchanged.
 */
package app.core;

/**
 * Players whose name contains the text.
 */
public class NameFilter extends FilterParam {

    private final String name;

    public NameFilter(String name) {
        this.name = name;
    }

    @Override
    public String getKey() {
        return "name";
    }

    /**
     * The league-id slot carries the name text too, so id and name reads give the same string.
     */
    @Override
    public String getLeagueId() {
        return name;
    }

    @Override
    public String getLeagueName() {
        return name;
    }

    public String getName() {
        return name;
    }
}
