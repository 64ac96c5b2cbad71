package app.core;

/**
 * Asks the open screen to hide its loading spinner.
 */
public class HideSpinnerEvent {
}
