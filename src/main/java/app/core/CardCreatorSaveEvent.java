package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * A card creator entry to take over as the creator's current card.
 */
@Getter
@AllArgsConstructor
public class CardCreatorSaveEvent {
    private CardCreatorEntry entry;
}
