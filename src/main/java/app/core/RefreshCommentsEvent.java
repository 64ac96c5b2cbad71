package app.core;

/**
 * Asks the open comments list to be shown again from its data.
 */
public class RefreshCommentsEvent {}
