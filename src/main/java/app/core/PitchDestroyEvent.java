package app.core;

/**
 * The pitch of a squad screen was torn down.
 */
public class PitchDestroyEvent {
}
