package app.core;

/**
 * Posted when a screen asks for fresh app settings.
 */
public class SettingsRequestEvent {
}
