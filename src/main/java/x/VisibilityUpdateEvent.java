package x;

/**
 * Asks the list screen to show or hide its premium-only parts again.
 */
public class VisibilityUpdateEvent {
}
