package app.core;

import java.util.List;

/**
 * The community tactics screen and its presenter. The screen takes the filters and the loaded
 * tactics and names the user whose tactics it lists (null for everyone's); the presenter opens a
 * tapped tactic.
 */
public interface TacticsView {

    default void showTactics(String tacticId, String version) {
    }

    default BaseScreen getPresenter() {
        return null;
    }

    default String getUserId() {
        return null;
    }

    default void onFiltersLoaded(List<FilterParam> filters) {
    }

    default void onTacticsLoaded(List<Countable> items) {
    }
}
