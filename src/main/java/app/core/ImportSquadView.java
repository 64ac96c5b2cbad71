package app.core;

import java.util.List;

/**
 * The imported squad list.
 */
public interface ImportSquadView {

    void showItems(List<ImportSquadItem> items);
}
