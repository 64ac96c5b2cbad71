/*
 * A mutable boolean wrapped in a Serializable holder; toString returns "true" or "false".
 */
package app.core;

import java.io.Serializable;

public final class SerializableFlag implements Serializable {
    public boolean flag;

    @Override
    public String toString() {
        return String.valueOf(flag);
    }
}
