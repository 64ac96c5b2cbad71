package app.core;

import java.util.List;

import lombok.Getter;
import lombok.AllArgsConstructor;

/**
 * The market's top movers: players that rose and players that fell.
 */
@Getter
@AllArgsConstructor
public class MarketTopMoversReturnedEvent {
    private List playersPlus;
    private List playersMinus;
}
