/*
 * Holds a String array and returns the same reference it was given.
 */
package app.core;

public class StringArrayWrapper {
    private String[] values;

    public StringArrayWrapper(String[] values) {
        this.values = values;
    }

    public String[] getValues() {
        return values;
    }
}
