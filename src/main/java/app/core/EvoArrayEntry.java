package app.core;

/**
 * An entry of a card's evo array, as the main info row reads it (see EvolutionEntry).
 */
public class EvoArrayEntry extends EvolutionEntry {
}
