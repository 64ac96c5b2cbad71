package app.core;

/**
 * The notification settings screen as its presenter sees it: the screen writes its switches to
 * the preferences itself, so the presenter only sends them on.
 */
public interface NotificationsSettingsView {
}
