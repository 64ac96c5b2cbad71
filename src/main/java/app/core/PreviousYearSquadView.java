package app.core;

/**
 * A screen that starts a squad of the previous-year builder; setting it as target posts that
 * squad type.
 */
public interface PreviousYearSquadView {
}
