package app.core;

import java.util.List;

/**
 * The story feed, as FeedPresenter fills it. A day's stories that are newer than the shown ones
 * (onFeedLoaded) go above them, older ones (onPreviousFeedLoaded) below.
 */
public interface FeedView {

    void onNewerItemsLoaded(List<Countable> items, String requestDate);

    void onOlderItemsLoaded(List<Countable> items, String requestDate);

    /** The SBC story on screen shows its favourite state again. */
    void refreshVisibleSbc();

    /** Every SBC story on screen shows its favourite state again. */
    void applyFavorites();

    void onFragmentChanged(String currentTag);

    void resumeTimer();

    void pauseTimer();

    void onStoryViewed(String id, long hashCode);

    String getScreenName();

    boolean isFullScreen();

    String getToolbarTitle();

    default void onFeedLoaded(List<Countable> items, String date) {
        onNewerItemsLoaded(items, date);
    }

    default void onPreviousFeedLoaded(List<Countable> items, String date) {
        onOlderItemsLoaded(items, date);
    }

    /** The progress shown while stories load stops, as while the user holds a story. */
    default void hideLoading() {
        pauseTimer();
    }

    /** A story the page listed is missing; it is not shown. */
    default void onEmptyStory(String date, String index) {
        Logger.log("Feed: -> story " + index + " of " + date + " is missing");
    }

    default void onFavoriteChanged() {
        refreshVisibleSbc();
    }

    default void onFavoritesLoaded() {
        applyFavorites();
    }

    default void refreshFavorites() {
        applyFavorites();
    }
}
