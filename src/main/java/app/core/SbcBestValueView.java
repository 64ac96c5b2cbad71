package app.core;

import java.util.List;

/**
 * The SBC best value list as its presenter drives it.
 */
public interface SbcBestValueView {

    void showItems(List<Countable> items);

    void showSelections(List<FilterParam> selections);

    void clearItems();

    boolean isActive();

    void refresh();
}
