package app.core;

/**
 * Asks to buy the premium_gold subscription.
 */
public class PremiumGoldEvent {
}
