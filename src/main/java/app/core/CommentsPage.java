package app.core;

/**
 * One page of comments, as Api2 answers getComments.
 */
public class CommentsPage {
}
