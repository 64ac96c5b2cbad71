package app.core;

/**
 * Asks the attached presenters to reload what they show.
 */
public class RefreshEvent {
}
