package app.core;

/**
 * Asks for the privacy options of the settings screen.
 */
public class TermsEvent {
}
