package app.core;

/**
 * Tells listeners that a further page of a list is loading.
 */
public class PageLoadingEvent {}
