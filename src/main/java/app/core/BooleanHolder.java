/*
 * Holds one boolean fixed at construction and only exposes it for reading.
 */
package app.core;

public class BooleanHolder {
    private boolean value;

    public BooleanHolder(boolean value) {
        this.value = value;
    }

    public boolean getValue() {
        return value;
    }
}
