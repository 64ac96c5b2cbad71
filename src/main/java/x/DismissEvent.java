package x;

/**
 * Asks the list screen to close itself.
 */
public class DismissEvent {
}
