package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Asks for one graph (live, daily or hourly) of a market index; answered with
 * GetMarketIndexGraphReturnedEvent carrying the graph type.
 */
@Getter
@AllArgsConstructor
public class MarketIndexGraphEvent {
    private String url;
    private String graphType;
    private String platform;
    private String indexType;
}
