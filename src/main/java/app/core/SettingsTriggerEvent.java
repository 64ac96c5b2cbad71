package app.core;

/**
 * Posted to have the app settings fetched again.
 */
public class SettingsTriggerEvent {
}
