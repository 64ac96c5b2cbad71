package app.core;

import com.renvevan.controller.NotificationsController;

/**
 * Presenter of the notification settings screen: the switches are already stored when it is
 * called; it sends them to the push service.
 */
public class NotificationsSettingsPresenter extends BaseScreen {

    private NotificationsSettingsView view;

    /**
     * The content topics are push tags: they are sent again.
     */
    public void syncNotifications() {
        AppServices.register(new NotificationSettingsChangedEvent());
    }

    /**
     * My evolutions and comment replies travel with the push subscription: it is sent again.
     */
    public void syncMyEvoNotifications() {
        if (NotificationsController.getInstance() != null) {
            NotificationsController.getInstance().resubscribeIfEnabled();
        }
    }

    public void attachView(NotificationsSettingsView view) {
        this.view = view;
        registerEventBus();
    }

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        view = null;
    }
}
