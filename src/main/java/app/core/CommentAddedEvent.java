package app.core;

/**
 * Tells listeners that a comment was posted.
 */
public class CommentAddedEvent {}
