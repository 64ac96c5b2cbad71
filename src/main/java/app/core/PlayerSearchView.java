/*
 * A search screen implements this so a presenter can toggle loading, report counts, and replace or
 * append players or show generic items.
 */
package app.core;

import com.renvevan.model.not_obfuscated.SearchPlayer;

import java.util.List;

public interface PlayerSearchView {
    void setSearchName(String name);

    void setLoading(boolean loading);

    boolean isEmpty();

    void clearResults();

    void setResultCount(int count);

    void onLoadComplete();

    void showPlayers(List<SearchPlayer> players);

    void appendPlayers(List<SearchPlayer> players);

    void showItems(List<Countable> items);
}
