package app.core;

/**
 * Posted when an interstitial is about to be shown (GAM's own, or the Nimbus fallback asked for
 * one). EmptyRecord is posted when it is gone again.
 */
public class InterstitialStartedEvent {
}
