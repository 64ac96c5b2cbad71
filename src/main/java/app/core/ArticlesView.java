package app.core;

import java.util.List;

/**
 * A news article page, as ArticlesPresenter fills it.
 */
public interface ArticlesView {

    void showNews(NewsItem newsItem);

    void applyThemeColors();

    /** The loaded articles; the page shows the first. */
    default void showArticles(List<NewsItem> articles) {
        if (articles != null && !articles.isEmpty()) {
            showNews(articles.get(0));
        }
    }

    /** The theme may have changed: the page applies its colours again. */
    default void refresh() {
        applyThemeColors();
    }
}
