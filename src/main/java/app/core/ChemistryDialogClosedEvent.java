package app.core;

/**
 * Posted when the player chemistry popup has closed.
 */
public class ChemistryDialogClosedEvent {
}
