package app.core;

import java.util.ArrayList;

/**
 * The price history a graph page draws, oldest first.
 */
public class GraphData extends ArrayList<PriceHistoryEntry> {
}
