package app.core;

import lombok.Getter;
import lombok.AllArgsConstructor;

/**
 * Asks the pitch to focus the card with this id.
 */
@Getter
@AllArgsConstructor
public class CardFocusEvent {
    private String cardId;
}
