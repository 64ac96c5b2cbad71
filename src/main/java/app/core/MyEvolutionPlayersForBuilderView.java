package app.core;

import java.util.List;

/**
 * Implementations supply list state and accept items of any ListItem subtype.
 */
public interface MyEvolutionPlayersForBuilderView extends EvolutionPlayersView {
    void setEnabled(boolean enabled);
    void addItems(List<? extends Countable> items);
    void clear();
    boolean isEmpty();
    void setItems(List<? extends Countable> items);
    String getTitle();
    int getCount();
    boolean hasMore();

    /** The list's type is what the fragment's getCount reads from its arguments. */
    default int getListType() {
        return getCount();
    }

}
