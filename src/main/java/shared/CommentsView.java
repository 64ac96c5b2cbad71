package shared;

import java.util.List;

import app.core.CommentData;
import app.core.Countable;
import app.core.LinkData;
import app.core.PlayerCommentsView;
import app.core.User;

/**
 * The common comments list. It is the PlayerCommentsView its presenter drives; each of the
 * presenter's calls goes to the list's own method.
 */
public interface CommentsView extends PlayerCommentsView {

    int getCommentsType();

    String getCommentsId();

    String getScreenTitle();

    void lockList();

    void clearTopCommentThread();

    void onCommentsLoaded(List<Countable> items, boolean scrollToHeader);

    void suppressScroll();

    void resumeScroll();

    void showUserAvatar(User user);

    void scrollToTop();

    void scrollByOffset(int offset);

    void showLoginState(User user);

    void onVisibilityChanged();

    LinkData getLinkData();

    void onSortSelected(String sortBy);

    boolean isVisibleToUser();

    void onTopCommentLoaded(CommentData commentData);

    @Override
    default int getPageType() {
        return getCommentsType();
    }

    @Override
    default String getCommentText() {
        return getCommentsId();
    }

    @Override
    default void showComments(List<Countable> items, boolean highlighted) {
        onCommentsLoaded(items, highlighted);
    }

    @Override
    default void showPendingComment(CommentData comment) {
        onTopCommentLoaded(comment);
    }

    @Override
    default void showUser(User user) {
        showLoginState(user);
    }

    @Override
    default boolean canReport() {
        return isVisibleToUser();
    }

    /** A comment was sent: the list is held still until the reload that shows it. */
    @Override
    default void onConfirm() {
        lockList();
    }

    @Override
    default void onCancel() {
        resumeScroll();
    }

    @Override
    default void showError(String sortOrder) {
        onSortSelected(sortOrder);
    }

    /** The keyboard moved the composer by value pixels. */
    @Override
    default void applyValue(int value) {
        scrollByOffset(value);
    }

    @Override
    default void applyHomeRefresh(User user) {
        showLoginState(user);
    }

    @Override
    default void onPlayerUpdated() {
        onVisibilityChanged();
    }

    @Override
    default void onDelayedRefresh() {
        onVisibilityChanged();
    }

    @Override
    default void refresh() {
        onVisibilityChanged();
    }
}
