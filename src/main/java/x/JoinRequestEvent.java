package x;

/**
 * Asks for the list screen's data to be loaded again.
 */
public class JoinRequestEvent {
}
