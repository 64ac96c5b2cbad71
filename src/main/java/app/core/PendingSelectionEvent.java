package app.core;

/**
 * A selection (sticky) left for the next screen; navigation drops it.
 */
public class PendingSelectionEvent {
}
