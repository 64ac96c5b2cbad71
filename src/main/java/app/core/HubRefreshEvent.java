package app.core;

/**
 * Asks the evolution hub to load again.
 */
public class HubRefreshEvent {}
