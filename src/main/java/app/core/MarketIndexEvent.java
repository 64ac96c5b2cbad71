package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Posted sticky before the market screen opens: the index it should show, e.g. "Index100".
 */
@Getter
@AllArgsConstructor
public class MarketIndexEvent {
    private String marketIndex;
}
