package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The loaded detail of the market index a LoadMarketIndexEvent asked for.
 */
@Getter
@AllArgsConstructor
public class MarketIndexReturnedEvent {
    private MarketIndexDetail marketIndex;
}
