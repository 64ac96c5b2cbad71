package app.core;

/**
 * The evolve confirmation, as its presenter fills it.
 */
public interface EvolveView {

    /** The card before (left) and after (right) the evolution. */
    void showEvolution(EvolutionPair evolutionPair);

    void close();
}
