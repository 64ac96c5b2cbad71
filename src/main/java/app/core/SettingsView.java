package app.core;

public interface SettingsView {
}
