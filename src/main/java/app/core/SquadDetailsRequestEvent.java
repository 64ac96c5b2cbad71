package app.core;

/**
 * A request for a season's details.
 */
public class SquadDetailsRequestEvent {
}
