/*
 * View contract for a player suggestion list: adding, replacing and clearing items, progress,
 * refresh, filter display, tabs, and reporting whether it is active and has items.
 */
package app.core;

import java.util.List;

public interface GenerationsFavoritesView {

    void addItems(List<GenericListItemSuggestionPlayer> itemInfos);

    void clear();

    void hideProgress();

    boolean hasItems();

    boolean isActive();

    void onRefresh();

    void showFilter(PlayerInformationData filterData);

    void showItems(List<GenericListItemSuggestionPlayer> itemInfos);

    void setTabs(String[] tabs);
}
