package app.core;

/**
 * The listener of a player's evolutions rows; the rows keep it for the evolution actions they
 * offer.
 */
public interface EvolutionListener extends ItemClickListener<Object> {
}
