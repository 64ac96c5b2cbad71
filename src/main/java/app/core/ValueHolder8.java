/*
 * Immutable holder for a single int set at construction.
 */
package app.core;

public class ValueHolder8 {

    private int value;

    public ValueHolder8(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
