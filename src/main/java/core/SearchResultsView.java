package core;

import com.renvevan.model.not_obfuscated.SearchPlayer;

import java.util.List;

import app.core.Countable;

/**
 * A list of searched players whose prices are refreshed in place.
 */
public interface SearchResultsView {
    void updateItem(int position, Countable countable);

    List<SearchPlayer> getPlayers();

    void showLoading();

    void hideLoading2();
}
