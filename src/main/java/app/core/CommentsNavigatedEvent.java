package app.core;

/**
 * Tells listeners that a link of a comment was followed.
 */
public class CommentsNavigatedEvent {}
