package app.core;

/**
 * Asks the dialog handler to close the dialog it shows.
 */
public class CloseDialogEvent {
}
