package app.core;

/**
 * Asks to buy the premium_silver subscription.
 */
public class PremiumSilverEvent {
}
