package app.core;

/**
 * Tells the comments screen that a comments request has ended.
 */
public class LoadingFinishedEvent {}
