package app.core;

/**
 * Asks the player option screens to reload their options.
 */
public class OptionsRefreshEvent {
}
