package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * The list of my evolution upgrades. Its presenter loads evolution players pages; here they are
 * the upgrades of the screen's year (the upgrades address takes the year where other lists take an
 * evolution).
 */
public interface UpgradesView extends EvolutionPlayersView {

    String getYear();

    String getScreenName();

    void loadData();

    boolean hasOwnToolbar();

    void setUpgrades(List<Countable> upgrades);

    void addUpgrades(List<Countable> upgrades);

    @Override
    default String getEvolutionId() {
        return getYear();
    }

    @Override
    default void setItems(List<? extends Countable> items) {
        setUpgrades(new ArrayList<>(items));
    }

    @Override
    default void addItems(List<? extends Countable> items) {
        addUpgrades(new ArrayList<>(items));
    }

    @Override
    default void refreshData() {
        loadData();
    }
}
