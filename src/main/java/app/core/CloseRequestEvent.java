package app.core;

/**
 * Asks for the stored favourite players; the answer comes as a FavoritesReturnedEvent.
 */
public class CloseRequestEvent {}
