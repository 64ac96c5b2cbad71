package app.core;

/**
 * Asks the evolutions hub to load again after a failed request.
 */
public class FailEvent {
}
