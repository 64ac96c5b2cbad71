/*
 * Sends one level under the "level" key; the same string is returned as id, display name and
 * value, so a null level stays null in each.
 */
package app.core;

/**
 * Items of this level.
 */
public class LevelFilter extends FilterParam {

    private final String value;

    public LevelFilter(String value) {
        this.value = value;
    }

    @Override
    public String getKey() {
        return "level";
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
