package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * A pitch card was selected (its id) or every selection cleared (null id). Sticky, so a card
 * built afterwards still learns which card is selected. swap tells a selection for swapping two
 * cards from one for picking a player.
 */
@Getter
@AllArgsConstructor
public class CardSelectedEvent {
    private String cardId;
    private boolean swap;
}
