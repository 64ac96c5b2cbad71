package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Asks DialogEventHandler to show one card of a gallery set with its price and the owner actions.
 */
@Getter
@AllArgsConstructor
public class GallerySetPlayerEvent {
    private GallerySetItem player;
    private CardExtras priceProvider;
    private PricePlatform pricePlatform;
    private boolean firstOwner;
    private Runnable onFirstOwnerAction;
    private Runnable onRemoveAction;
}
