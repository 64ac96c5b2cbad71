package app.core;

/**
 * Opens the league picker.
 */
public class LeagueSelectEvent {
}
