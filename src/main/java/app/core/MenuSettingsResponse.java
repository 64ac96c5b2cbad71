package app.core;

public class MenuSettingsResponse {
}
