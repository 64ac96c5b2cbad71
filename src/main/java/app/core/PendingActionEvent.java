package app.core;

/**
 * An action (sticky) left for the next screen; navigation drops it.
 */
public class PendingActionEvent {
}
