package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Asks DialogEventHandler to open the spotlight dialog for this item id and item type.
 */
@Getter
@AllArgsConstructor
public class ClubImportSpotlightEvent {
    private String itemId;
    private String itemType;
}
