/*
 * Wraps one string set in the constructor and read through its getter.
 */
package app.core;

public class ValueHolder5 {

    private String value;

    public ValueHolder5(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
