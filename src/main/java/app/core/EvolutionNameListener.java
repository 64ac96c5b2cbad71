package app.core;

/**
 * Hears a tap on the evolution name of a step, to open that evolution.
 */
public interface EvolutionNameListener {

    void onNameClick(String evolutionId, String evolutionName);
}
