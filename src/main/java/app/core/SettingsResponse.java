package app.core;

public class SettingsResponse {
}
