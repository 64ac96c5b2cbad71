/*
 * Exposes postValue and setValue as public overrides that only delegate to o, with constructors
 * for an initial value or for none.
 */
package app.core;

import androidx.lifecycle.o;

public class LiveValue<T> extends o<T> {
    public LiveValue(T value) {
        super(value);
    }

    @Override
    public void postValue(T value) {
        super.postValue(value);
    }

    @Override
    public void setValue(T value) {
        super.setValue(value);
    }

    public LiveValue() {}
}
