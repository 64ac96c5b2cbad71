package app.core;

import java.util.List;

/**
 * A top players list of the import hub; the type picks the list (3 top scorers, 258 top
 * assisters).
 */
public interface ImportTopView {

    int getType();

    void showPlayers(List<ImportTopPlayerListItem> players);
}
