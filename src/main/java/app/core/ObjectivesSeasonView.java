package app.core;

import java.util.List;

/**
 * The season levels page, as its presenter (SquadPresenter) drives it: the levels it lists, the
 * premium switch, the season and the level the user reached.
 */
public interface ObjectivesSeasonView {

    void showLevels(List<Countable> items);

    boolean isPremiumSwitchOff();

    String getSeasonId();

    void setCurrentLevel(int page);

    /** Whether the rows show their premium levels. */
    default boolean getLayoutMode() {
        return isPremiumSwitchOff();
    }

    default void setItems(List<Countable> items) {
        showLevels(items);
    }

    /** The level the season's completion reached. */
    default void openSbcDetails(int level) {
        setCurrentLevel(level);
    }

    default void openSbcDetails(String level) {
        setCurrentLevel(ViewUtils3.toInt(level));
    }
}
