package app.core;

import lombok.Getter;
import lombok.AllArgsConstructor;

/**
 * Carries the row picked in a text-with-icon list dialog.
 */
@Getter
@AllArgsConstructor
public class CardEventWrapper {
    private CardEvent event;

    public CardEvent getCardEvent() {
        return event;
    }
}
