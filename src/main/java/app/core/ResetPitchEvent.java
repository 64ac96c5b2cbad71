package app.core;

/**
 * The pitch rebuilds its cards from the squad.
 */
public class ResetPitchEvent {
}
