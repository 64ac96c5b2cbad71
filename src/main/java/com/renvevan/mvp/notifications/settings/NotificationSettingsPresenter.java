package com.renvevan.mvp.notifications.settings;

public class NotificationSettingsPresenter {
}
