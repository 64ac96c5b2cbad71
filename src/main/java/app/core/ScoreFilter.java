/*
 * A filter parameter under the key "score" that keeps one string value and returns it as its
 * league id, its league name and its value.
 */
package app.core;

/**
 * Items whose score is the value.
 */
public class ScoreFilter extends FilterParam {

    private final String value;

    public ScoreFilter(String value) {
        this.value = value;
    }

    @Override
    public String getKey() {
        return "score";
    }

    /**
     * League id and name both return the raw score string, with no lookup.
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
