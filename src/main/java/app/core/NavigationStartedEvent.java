package app.core;

/**
 * Raised when the menu starts navigating to another screen.
 */
public class NavigationStartedEvent {
}
