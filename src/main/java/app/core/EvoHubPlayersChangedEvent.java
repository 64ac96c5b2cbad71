package app.core;

/**
 * Tells the evolution hub lists that a player was added to my evolutions or the watchlist.
 */
public class EvoHubPlayersChangedEvent {}
