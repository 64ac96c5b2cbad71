package app.core;

/**
 * Asks the dialog handler to close the dialog it shows; posted when the main window pauses.
 */
public class DismissDialogEvent {
}
