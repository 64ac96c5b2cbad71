package app.core;

/**
 * Tells listeners that a news article page has finished loading, or failed to.
 */
public class OpenPlayersEvent {}
