package app.core;

import com.renvevan.mvp.settings.notifications.NotificationsSettingsFragment;

public class NotificationsSettingsPresenter {


    public void syncNotifications() {
    }

    public void syncMyEvoNotifications() {
    }

    public void attachView(NotificationsSettingsFragment p0) {
    }

    public void detachView() {
    }
}
