package app.core;

import java.util.List;

/**
 * A news list page (latest news with headers, secondary news, or the news of a topic) as
 * NewsPresenter fills it. The page's type picks what it shows; the news answer loaded by the news
 * screen (its page listener) holds the first two kinds, a topic page loads its own by key.
 */
public interface NewsView {

    /** 411: headers and news; 442: secondary news; 640: the news of the topic getKey. */
    int getTabType();

    String getKey();

    HomeResponse getPageListener();

    void showItems(List<Countable> items);

    void notifyDataChanged();

    void refreshItemAt(int position);

    default HomeResponse getNewsData() {
        return getPageListener();
    }

    default int getScreenType() {
        return getTabType();
    }

    default String getExploreKey() {
        return getKey();
    }

    default void refresh() {
        notifyDataChanged();
    }

    /** Shows the page again from its first rows. */
    default void loadPage(int page) {
        notifyDataChanged();
    }
}
