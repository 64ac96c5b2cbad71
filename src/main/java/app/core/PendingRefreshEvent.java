package app.core;

/**
 * Tells the saved evolution players list that it must load again when next shown.
 */
public class PendingRefreshEvent {}
