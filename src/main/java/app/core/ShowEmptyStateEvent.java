package app.core;

/**
 * The SBC list has nothing to show: the screen shows its empty state.
 */
public class ShowEmptyStateEvent {
}
