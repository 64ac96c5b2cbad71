package common;

import com.renvevan.controller.NotificationsController;

/**
 * Presenter of the alerts link popup: linking turns this device's push alerts on, unlinking turns
 * them off; either way the popup closes.
 */
public class NotificationLinkPresenter {

    private NotificationLinkView view;

    public void attach(NotificationLinkView view) {
        this.view = view;
    }

    public void onLinkClick() {
        NotificationsController.getInstance().enableSubscription();
        close();
    }

    public void onUnlinkClick() {
        NotificationsController.getInstance().disableSubscription();
        close();
    }

    public void onCancelClick() {
        close();
    }

    private void close() {
        if (view != null) {
            view.close();
        }
    }

    public void destroy() {
        view = null;
    }
}
