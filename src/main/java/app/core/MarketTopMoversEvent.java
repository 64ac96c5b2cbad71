package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Asks for the biggest price risers and fallers of a platform over a timeframe in hours;
 * answered with MarketTopMoversReturnedEvent.
 */
@Getter
@AllArgsConstructor
public class MarketTopMoversEvent {
    private String platform;
    private String timeframe;

    public String getUrl() {
        return RenvevanUrls.topMoversUrl(RenvevanUrls.getVersion()) + "?timeframe=" + timeframe;
    }
}
