package app.core;

import java.util.List;

/**
 * The card version drawer: shown the versions or the squads of its current tab.
 */
public interface FilterVersionView {

    void showItems(List<Countable> items);
}
