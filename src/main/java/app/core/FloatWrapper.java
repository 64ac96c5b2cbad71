package app.core;

import java.io.Serializable;

/** A mutable type for {@code float}. */
public final class FloatWrapper implements Serializable {

    /**
     * Public and mutable. It starts at 0.0f, and toString prints it with String.valueOf.
     */
    public float value;

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
