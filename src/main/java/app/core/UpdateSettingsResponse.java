package app.core;

public class UpdateSettingsResponse {
}
