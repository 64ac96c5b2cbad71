package app.core;

/**
 * Posted when the app must start its main window again, e.g. after a language change.
 */
public class RestartAppEvent {
}
