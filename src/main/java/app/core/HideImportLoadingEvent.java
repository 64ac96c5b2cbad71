package app.core;

/**
 * Asks the club import screen to hide its loading indicator.
 */
public class HideImportLoadingEvent {
}
