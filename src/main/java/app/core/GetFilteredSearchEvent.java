/*
 * Event carrying one string value, set at construction.
 */
package app.core;

public class GetFilteredSearchEvent {

    private String value;

    public GetFilteredSearchEvent(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
