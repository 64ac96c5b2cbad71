package app.core;

import java.util.List;

/**
 * The objectives of one objective group, with the user's progress.
 */
public interface ObjectivesDetailsView {

    /**
     * The progress saved for these objectives changed.
     */
    void onPricesChanged(List<Objective> objectives);
}
