package app.core;

import java.util.List;

public interface ObjectivesView {

    /** The objectives a player card comes from, for views that list them. */
    default void bindObjectives(List<PlayerObjectiveItem> objectives) {
    }

    default void reloadData() {
    }

    /** The older objectives screen: a switch changed, the pages are drawn again. */
    default void refreshObjectives() {
    }

    /** The older objectives screen: its tabs arrived (null when none could be loaded). */
    default void onObjectivesLoaded(common.ObjectivesResponse response) {
    }

    /** True for screens that show their own toolbar title. */
    default boolean hasCustomToolbar() {
        return false;
    }
}
