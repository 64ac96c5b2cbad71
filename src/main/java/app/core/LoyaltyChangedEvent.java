package app.core;

/**
 * The squad's players were refreshed from their player data (loyalty, chemistry styles, stats);
 * the pitch redraws its cards.
 */
public class LoyaltyChangedEvent {
}
