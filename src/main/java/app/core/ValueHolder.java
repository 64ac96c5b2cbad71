/*
 * Serializable mutable box around one public value; toString prints it, with null printed as
 * "null".
 */
package app.core;

import java.io.Serializable;

public final class ValueHolder<T> implements Serializable {
    public T value;

    @Override
    public String toString() {
        return String.valueOf(value);
    }

}
