package app.core;

/**
 * Tells the topic screen that a comments load has ended.
 */
public class CommentsLoadingFinishedEvent {}
