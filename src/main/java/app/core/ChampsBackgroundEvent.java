package app.core;

/**
 * Posted when the app returns from the background, so the settings are fetched again.
 */
public class ChampsBackgroundEvent {
}
