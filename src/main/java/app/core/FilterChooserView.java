package app.core;

import java.util.List;

/**
 * A filter chooser screen (nations, leagues, clubs, body types, ...) as its presenter sees it:
 * the list of choices it shows.
 */
public interface FilterChooserView {

    void setItems(List<? extends Countable> items);

    default void showItems(List<? extends Countable> items) {
        setItems(items);
    }

    /**
     * The applied filter type whose value marks this chooser's selected rows.
     */
    Class<?> getFilterClass();

    /**
     * Marks the rows named by the applied filter's value (null when that filter is not applied).
     */
    void updateSelection(String value);
}
