/*
 * Declares what the player search presenter reads from a selection screen and pushes to it: its
 * type, positions, year and evolution, paging and result lists, and display modes such as the
 * table view and edit mode.
 */
package core;

import java.util.List;

import app.core.FilterParam;

/**
 * Contract of a player selection screen driven by the player search presenter.
 */
public interface PlayersSelectView {
    int getType();

    String getSelectionPositions();

    /**
     * The result lists are raw List types, so no element type is enforced here.
     */
    void addPlayers(List result);

    void refreshList();

    void clearResults();

    void setPlayers(List result);

    void setTotalPages(int numberOfPages);

    void onSelectionChanged(boolean isSelected, int position, int count);

    String getSelectedYear();

    String getSelectedEvolutionId();

    void setRefreshing(boolean isRefreshing);

    void clearList();

    void resetPaging();

    void setEditMode(boolean isEditMode);

    void setShowTableView(boolean showTableView);

    boolean isTableView();

    int[] getMargins();

    void showAppliedFilters(List<FilterParam> appliedParams);

    void hideAppliedFilters();

    int getSelectionPlayerType();

    boolean isBuilderMode();

    void applyTheme();

    void clearAll();
}
