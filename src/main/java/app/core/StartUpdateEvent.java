package app.core;

/**
 * Asks the activity to open the app's store page so the user can update.
 */
public class StartUpdateEvent {
}
