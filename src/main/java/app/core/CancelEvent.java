package app.core;

/**
 * Asks the evolutions hub to cancel its request.
 */
public class CancelEvent {
}
