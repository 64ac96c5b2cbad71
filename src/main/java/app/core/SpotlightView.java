/*
 * Implemented by the spotlight popup. SpotlightPresenter calls showLoading first, then
 * hideLoading, showTitle, showItems and showPlayerStats.
 */
package app.core;

import java.util.List;

/**
 * A club player's spotlight popup.
 */
public interface SpotlightView {

    void showItems(List<Countable> items);

    void showTitle(String title);

    void showLoading();

    void hideLoading();

    void showPlayerStats(PlayerStatsEntry stats);
}
