package app.core;

import java.util.List;

/**
 * The import trading page: its sort, order and search text, the filters chosen and the players
 * found, page by page.
 */
public interface TradingFiltersView {

    String getSortField();

    String getOrder();

    String getSearchText();

    void showFilters(List<FilterParam> filters);

    void showPlayers(List<ImportTradingPlayerListItem> players);

    boolean isVisibleToUser();

    void resetPaging();
}
