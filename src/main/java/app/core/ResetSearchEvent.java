package app.core;

/**
 * Asks the search screens to drop their query and results.
 */
public class ResetSearchEvent {}
