package app.core;

/**
 * Brings the builder's bottom panel and its container back in front of the pitch.
 */
public class BringToFrontEvent {
}
