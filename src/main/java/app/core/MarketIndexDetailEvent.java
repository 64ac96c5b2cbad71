package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Asks for the figures of one market index; answered with MarketIndexDetailReturnedEvent.
 */
@Getter
@AllArgsConstructor
public class MarketIndexDetailEvent {
    private String url;
    private String id;
    private String platform;
}
