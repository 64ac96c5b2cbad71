package app.core;

/**
 * Asks the pitch to reset the state of its cards.
 */
public class CardResetEvent {
}
