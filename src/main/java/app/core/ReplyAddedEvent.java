package app.core;

/**
 * Tells listeners that the replies of a top-level comment were opened.
 */
public class ReplyAddedEvent {}
