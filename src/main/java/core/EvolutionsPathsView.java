package core;

import java.util.List;

import app.core.Countable;

/**
 * The screen of every evolution path of a player: it is handed its rows, and tells the presenter
 * which load it is (type) and for which year.
 */
public interface EvolutionsPathsView {

    int getType();

    void showItems(List<Countable> items);

    String getYear();

    void navigateBack();

    void refreshAdItems();
}
