package app.core;

/**
 * Asks to buy the premium_bronze subscription.
 */
public class PremiumBronzeEvent {
}
