package x;

/**
 * Asks the list screen to hide its reward dialog.
 */
public class HideDialogEvent {
}
