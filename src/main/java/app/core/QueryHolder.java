/*
 * Event object that carries one query string, posted by CommunitySquadPresenter.searchSquad.
 */
package app.core;

public class QueryHolder {
    String value;
    public QueryHolder(String value) {
        this.value=value;
    }

    public String getValue() {
        return value;
    }
}
