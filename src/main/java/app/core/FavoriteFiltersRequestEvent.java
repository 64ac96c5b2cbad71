package app.core;

/**
 * Asks for the saved filter sets; answered with FavoriteFiltersReturnedEvent.
 */
public class FavoriteFiltersRequestEvent {
}
