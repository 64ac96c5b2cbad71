package app.core;

import java.util.List;

/**
 * A list of achievement categories, as ItemListPresenter fills it.
 */
public interface AchievementsView {

    void showCategories(List<Countable> categories);

    default void showItems(List<Countable> items) {
        showCategories(items);
    }
}
