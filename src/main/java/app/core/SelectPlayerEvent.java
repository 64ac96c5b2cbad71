package app.core;

/**
 * Asks for the player picker dialog (CommonSelectPlayerDialogFragment).
 */
public class SelectPlayerEvent {
}
