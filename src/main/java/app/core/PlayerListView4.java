package app.core;

import java.util.List;

/**
 * Implementations supply list state and accept items of any ListItem subtype.
 */
public interface PlayerListView4 {
    void setEnabled(boolean enabled);
    void addItems(List<? extends ListItem> items);
    void clear();
    boolean isEmpty();
    void setItems(List<? extends ListItem> items);
    String getTitle();
    int getCount();
    boolean hasMore();

}
