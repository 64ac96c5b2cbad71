package app.core;

/**
 * Asks the search screen to close once a searched player has been picked.
 */
public class CloseSearchEvent {
}
