/*
 * A view contract that a presenter drives: it reads the title, fills the players, substitutes and
 * reserves lists, and switches the error, empty and loading states.
 */
package app.core;

import java.util.List;

public interface PlayerListView {

    String getTitle();
    void showPlayers(List<Countable> players);
    void showSubstitutes(List<Countable> players);
    void showReserves(List<Countable> players);
    void hideError();
    void hideEmpty();
    void hideLoading();
    void showError();
    void showEmpty();
}
