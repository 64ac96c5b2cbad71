package app.core;

import core.TotwData;

/**
 * Only the constructor assigns value; no setter exists here.
 */
public class ValueHolder2 {
    private TotwData value;

    public ValueHolder2(TotwData value) {
        this.value = value;
    }

    public TotwData getValue() {
        return this.value;
    }
}
