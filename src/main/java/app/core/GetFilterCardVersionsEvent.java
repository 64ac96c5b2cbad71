/*
 * Holds one string value, returned unchanged by getValue, null included.
 */
package app.core;

public class GetFilterCardVersionsEvent {
    String value;

    public GetFilterCardVersionsEvent(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
