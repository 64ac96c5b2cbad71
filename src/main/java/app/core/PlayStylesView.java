package app.core;

import java.util.List;

/**
 * A screen listing play styles: the play styles page of a player (showPlayStyles) or the play
 * styles filter (showItems, its filter values and selection). Each screen shows only some of
 * these, so every method does nothing unless the screen overrides it.
 */
public interface PlayStylesView {

    default PlayStylesPresenter getPresenter() {
        return null;
    }

    default void showItems(List<Countable> items) {
    }

    default void showPlayStyles(List<Countable> items) {
        showItems(items);
    }

    default void setFilterValues(String minPs, String minPsPlus, String exactPs, String exactPsPlus) {
    }

    default void selectPlayStyles(String playStyles) {
    }

    default String getScreenName() {
        return null;
    }
}
