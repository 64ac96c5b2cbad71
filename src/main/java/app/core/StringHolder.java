/*
 * Holds a single string given at construction and exposes it read-only.
 */
package app.core;

public class StringHolder {
    private String value;

    public StringHolder(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }
}
