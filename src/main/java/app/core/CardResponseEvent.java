package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * A card of the evolutions hub arrived.
 */
@Getter
@AllArgsConstructor
public class CardResponseEvent {

    private final CardResponse response;
}
