package app.core;

import java.util.List;

/**
 * A forum topic's screen as its presenter sees it: the topic and its comments, the sort order,
 * votes, the signed-in user and the loading state.
 */
public interface CommunityTopicDetailsView {

    String getTopicId();

    String getTitle();

    boolean isCommentsEnabled();

    void showComments(List<Countable> items);

    void onCommentsLoaded(List<Countable> items, boolean updateScroll);

    void onSortChanged(String sortOrder);

    void onVoteChanged(String vote);

    void onLoadingStateChanged(boolean loadingState);

    void updateCommentBar(User user);

    void updateUserAvatar(User user);

    default void setItems(List<Countable> items) {
        showComments(items);
    }

    default void setComments(List<Countable> items, boolean updateScroll) {
        onCommentsLoaded(items, updateScroll);
    }

    default void setSort(String sortOrder) {
        onSortChanged(sortOrder);
    }

    default void onVoted(String vote) {
        onVoteChanged(vote);
    }

    default void setRefreshing(boolean refreshing) {
        onLoadingStateChanged(refreshing);
    }

    default void setUser(User user) {
        updateCommentBar(user);
        updateUserAvatar(user);
    }

    default void handleRefresh(Object data) {
    }
}
