/*
 * Shows LatestPlayersPresenter's filtered rows and tells it whether rows draw as cards.
 */
package common;

import java.util.List;

import x.ChemistryItem;

/**
 * The latest players screen.
 */
public interface LatestPlayersView {

    void showItems(List<ChemistryItem> items);

    boolean isGridMode();

    boolean hasTitle();

    String getTitle();

    void applyTheme();
}
