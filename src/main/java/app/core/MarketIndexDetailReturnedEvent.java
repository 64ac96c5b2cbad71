package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * A loaded market index detail; an empty one when the request failed.
 */
@AllArgsConstructor
@Getter
public class MarketIndexDetailReturnedEvent {

    private MarketIndexDetail detail;
}
