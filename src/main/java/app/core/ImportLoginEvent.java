package app.core;

/**
 * Asks the club import screen to start the EA sign-in.
 */
public class ImportLoginEvent {
}
