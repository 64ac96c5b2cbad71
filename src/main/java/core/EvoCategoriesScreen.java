package core;

import java.util.List;

import app.core.Countable;

/**
 * The evolution category drawer, shown its category rows.
 */
public interface EvoCategoriesScreen {

    void showItems(List<Countable> list);
}
