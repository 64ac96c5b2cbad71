package app.core;

/**
 * Asks the screen to hide its progress indicator.
 */
public class HideProgressEvent {
}
