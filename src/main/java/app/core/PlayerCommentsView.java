package app.core;

import java.util.List;

/**
 * A comments list as PlayerCommentsPresenter drives it.
 */
public interface PlayerCommentsView {

    /** The kind of page the comments belong to (player, squad, SBC, evolution...). */
    int getPageType();

    /** The id of the page the comments belong to; a new comment is posted to it. */
    String getCommentText();

    void showComments(List<Countable> items, boolean highlighted);

    /** The comment thread to show above the list, or null when there is none. */
    void showPendingComment(CommentData comment);

    /** The signed-in user, or null. */
    void showUser(User user);

    boolean canReport();

    void onConfirm();

    void onCancel();

    void showError(String sortOrder);

    void applyValue(int value);

    void applyHomeRefresh(User user);

    void onPlayerUpdated();

    void onDelayedRefresh();

    void refresh();
}
