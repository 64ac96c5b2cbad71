/*
 * Event carrying one TotwData value, set at construction and read through getValue.
 */
package app.core;

import core.TotwData;

public class TotwInfoEvent {
    private TotwData value;

    public TotwInfoEvent(TotwData value) {
        this.value = value;
    }

    public TotwData getValue() {
        return this.value;
    }
}
