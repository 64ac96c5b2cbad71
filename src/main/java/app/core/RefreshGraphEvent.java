package app.core;

/**
 * Asks the price graph to load its data again.
 */
public class RefreshGraphEvent {}
