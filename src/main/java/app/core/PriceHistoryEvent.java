package app.core;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * A player's loaded price history, for the price graph.
 */
@AllArgsConstructor
@Getter
public class PriceHistoryEvent {

    private List<PriceHistoryEntry> items;
}
