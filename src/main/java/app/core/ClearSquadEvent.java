package app.core;

/**
 * Asks the squad builder to remove every player from the squad.
 */
public class ClearSquadEvent {
}
