package app.core;

import java.util.List;

public interface ObjectivesView {

    /** The objectives a player card comes from, for views that list them. */
    default void bindObjectives(List<ObjectiveItem2> objectives) {
    }

    default void reloadData() {
    }
}
