package app.core;

public class NotificationsSettingsPresenter {
}
