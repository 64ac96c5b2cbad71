package app.core;

/**
 * Asks the token store to drop its list and show its empty state.
 */
public class ClearListEvent {
}
