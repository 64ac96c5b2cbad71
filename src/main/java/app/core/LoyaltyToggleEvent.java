package app.core;

/**
 * The loyalty of the squad's players was switched on or off.
 */
public class LoyaltyToggleEvent {
}
