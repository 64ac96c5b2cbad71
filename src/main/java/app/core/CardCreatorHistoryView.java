package app.core;

import java.util.List;

/**
 * The card creator's history: the saved cards, one removed when its delete icon is tapped.
 */
public interface CardCreatorHistoryView {

    void showItems(List<Countable> items);

    void removeItemMatching(String searchText);

    boolean onBackPressed();
}
