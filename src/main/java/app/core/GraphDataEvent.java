package app.core;

import java.util.List;

import lombok.Getter;

/**
 * Price history loaded for a graph. Daily data carries no key; hourly data carries the key of the
 * graph it belongs to.
 */
@Getter
public class GraphDataEvent {
    private final List<PriceHistoryEntry> items;
    private final String graphKey;

    public GraphDataEvent(List<PriceHistoryEntry> items) {
        this(items, null);
    }

    public GraphDataEvent(List<PriceHistoryEntry> items, String graphKey) {
        this.items = items;
        this.graphKey = graphKey;
    }
}
