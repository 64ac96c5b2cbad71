package app.core;

import java.util.List;

/**
 * The evolutions tab of the evolution hub: category tabs over a searchable list of evolutions.
 */
public interface EvolutionsView {

    void showCategories(List<EvolutionCategory> categories);

    void showItems(List<Countable> items);

    boolean isVisibleToUser();

    String getYear();

    String getScreenName();
}
