package app.core;

/**
 * Asks for the watched squads; answered with PinnedItemsEvent.
 */
public class PinnedItemsRequestEvent {
}
