package app.core;

/**
 * Asks to buy the premium_platinum subscription.
 */
public class PremiumPlatinumEvent {
}
