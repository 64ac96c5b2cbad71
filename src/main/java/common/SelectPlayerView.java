package common;

import com.renvevan.FbApplication;

import app.core.SelectPlayerPresenter;
import java.util.List;

/**
 * The screen that lists players to pick one for a builder slot (the builder's select tab and the
 * generations picker). The presenter reads the wanted year, positions and switches through it and
 * hands back each page of results; callbacks a screen has no use for are left empty.
 */
public interface SelectPlayerView {

    int getType();
    SelectPlayerPresenter getPresenter();
    boolean isTrackingEnabled();

    default String getYear() {
        return FbApplication.getInstance().getCurrentScreenYear();
    }

    default String getSelectedYear() {
        return getYear();
    }

    default int getPlayerType() {
        return 0;
    }

    /** The slot positions the pick is for (e.g. "ST,CF"); null for any position. */
    default String getSelectedCardPositions() {
        return null;
    }

    default String getSelectionPositions() {
        return getSelectedCardPositions();
    }

    default boolean isHeroesOnly() {
        return isHeroSuggestionSelected();
    }

    default boolean isIconsOnly() {
        return isIconSuggestionSelected();
    }

    default boolean isHeroSuggestionSelected() {
        return false;
    }

    default boolean isIconSuggestionSelected() {
        return false;
    }

    default boolean isUserVisible() {
        return true;
    }

    /** Replaces the list with the first page. */
    default void showResults(List<Object> items) {
    }

    /** Appends a following page. */
    default void addResults(List<Object> items) {
    }

    default void onPlayersLoaded(List<Object> items) {
        addResults(items);
    }

    default void onPlayersFailed() {
    }

    default void setPagingEnabled(boolean enabled) {
        setPaginationEnabled(enabled);
    }

    default void setPaginationEnabled(boolean enabled) {
    }

    default void clearPaging() {
        resetPaging();
    }

    default void resetPaging() {
    }

    default void clearResults() {
        clearSearchResults();
    }

    default void clearSearchResults() {
    }

    default void clearList() {
        clearResults();
    }

    default void refreshList() {
    }

    default void refreshAdapter() {
    }

    default void notifyDataChanged() {
        notifyResultsChanged();
    }

    default void notifyResultsChanged() {
    }

    default void onItemsUpdated(boolean success, int itemsAdded, int itemsUpdated) {
        notifyDataChanged();
    }

    default void markAllSelectable() {
    }

    default void resetFilters() {
        resetSuggestionFilters();
    }

    default void resetSuggestionFilters() {
    }

    default void setSortAscending(boolean ascending) {
    }

    default void hideFilterPanel() {
    }

    default boolean isMenuEnabled() {
        return true;
    }

    default int[] getMenuItemIds() {
        return new int[0];
    }

    default void onReset() {
    }

    default void onPageStateChanged(boolean paged, int pageNum, int position) {
    }

    default void onViewHidden() {
    }

    default void setPageCount(int pageCount) {
    }

    default void onFilterProgress(boolean showFilterProgress, int filterPage, int maxFilterPages) {
    }

    default void setFilterLocked(boolean isLocked) {
    }

    default void setLastUsed(boolean isLastUsed) {
    }

    default void setToolbarVisible(boolean toolbarVisible) {
    }

    default void hideQuickPanel() {
    }

    default void notifyListChanged() {
        notifyDataChanged();
    }

    default boolean isCardView() {
        return false;
    }

    default boolean isBuilderMode() {
        return true;
    }

    default int getSelectionTypeId() {
        return getType();
    }

    default String getSelectedEvolutionId() {
        return null;
    }
}
