package app.core;

import java.util.List;

/**
 * The imported club's tradepile page: sort and order, the filters chosen and the players found,
 * page by page.
 */
public interface ImportTradepileView {

    String getSortKey();

    String getOrder();

    boolean isUserVisible();

    void showFilters(List<FilterParam> filters);

    void showPlayers(List<ImportTradepilePlayerListItem> players);
}
