package app.core;

/**
 * Posted when a popup dialog of the player screen has closed.
 */
public class PopupClosedEvent {
}
