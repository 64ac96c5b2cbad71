package app.core;

/**
 * Asks for the rules popup of the higher-or-lower game.
 */
public class HigherOrLowerInfoEvent {
}
