package core;

/**
 * Hears that the user picked another path at a level of an evolution.
 */
public interface EvolutionSelectionListener {

    void onPathSelected();
}
