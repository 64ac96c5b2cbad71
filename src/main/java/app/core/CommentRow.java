package app.core;

/**
 * A comment row as the comments controller sees it: its comment, the page the comments belong
 * to, and its replies and votes.
 */
public interface CommentRow {

    CommentData getCommentData();

    int getNestingLevel();

    void onRepliesLoaded();

    void refreshReplies();

    void refreshVotes();

    void toggleReplies();

    default CommentData getComment() {
        return getCommentData();
    }

    /**
     * The key of the page the comment was posted on; rows of a page without one have none.
     */
    default String getPageKey() {
        return null;
    }

    default void expandReplies() {
        toggleReplies();
    }

    default void onReplyAdded() {
        refreshReplies();
    }

    default void refresh() {
        refreshVotes();
    }
}
