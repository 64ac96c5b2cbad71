package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Asks for the players of a market index; answered with MarketIndexPlayersReturnedEvent.
 */
@Getter
@AllArgsConstructor
public class MarketIndexPlayersEvent {
    private String url;
    private String type;
    private String platform;
}
