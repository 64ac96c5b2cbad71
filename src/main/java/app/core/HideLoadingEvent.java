package app.core;

/**
 * Asks the shown screen to hide its loading indicator.
 */
public class HideLoadingEvent {
}
