package app.core;

/**
 * Only the constructor assigns value; no setter exists here.
 */
public class ValueHolder2 {
    private StoredValue value;

    public ValueHolder2(StoredValue value) {
        this.value = value;
    }

    public StoredValue getValue() {
        return this.value;
    }
}
