package app.core;

/**
 * Tells the topic screen that its comments failed to load.
 */
public class CommentsErrorEvent {}
