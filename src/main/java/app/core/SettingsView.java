package app.core;

public interface SettingsView {

    void refreshPlatformLabel();
    void showEaConnection(Object p0, Object p1, Object p2);
    void onPlayerSettingsUpdated();
}
