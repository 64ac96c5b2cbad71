package app.core;

import java.util.List;

/**
 * A category picker (SBC best value categories, market sales types) as its presenter sees it:
 * the rows of categories it lists.
 */
public interface CategoriesView {

    default void showItems(List<Countable> items) {
    }

    default void setItems(List<Countable> items) {
        showItems(items);
    }

    default void showCategories(List<Countable> categories) {
        showItems(categories);
    }
}
