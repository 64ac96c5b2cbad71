package app.core;

import java.io.Serializable;

/**
 * Mutable wrapper for an int primitive.
 */
public final class IntHolder implements Serializable {
    /**
     * Public, mutable and unsynchronized. It starts at 0.
     */
    public int value;

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
