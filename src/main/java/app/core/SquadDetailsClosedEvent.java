package app.core;

/**
 * A season's details closed: the milestones page is drawn again.
 */
public class SquadDetailsClosedEvent {
}
