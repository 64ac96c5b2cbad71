package app.core;

/**
 * Asks for the dialog that explains the story feed (it is in beta).
 */
public class FeedBetaEvent {}
