package app.core;

/**
 * Posted by the settings screen's back arrow.
 */
public class ShowHelpEvent {
}
