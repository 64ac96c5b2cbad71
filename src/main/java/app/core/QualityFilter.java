/*
 * Filter parameter with the fixed key "quality". Its one string value is returned as id, name and
 * value alike.
 */
package app.core;

/**
 * Items whose quality is the value.
 */
public class QualityFilter extends FilterParam {

    private final String value;

    public QualityFilter(String value) {
        this.value = value;
    }

    @Override
    public String getKey() {
        return "quality";
    }

    /**
     * The quality text serves as the id, with no separate lookup.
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
