package app.core;

/**
 * The answer to a squad's untradable request, carried by SquadUntradableReturnedEvent.
 */
public class SquadUntradableResponse {
}
