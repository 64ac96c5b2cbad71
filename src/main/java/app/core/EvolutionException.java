package app.core;

/**
 * A failure a PlayerActionListener reports from its events.
 */
public class EvolutionException extends Exception {
}
