package app.core;

/**
 * Raised when the user comes back to a screen, so its presenter refreshes it.
 */
public class ScreenReturnEvent {
}
