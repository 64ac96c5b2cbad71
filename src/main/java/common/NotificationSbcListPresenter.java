/*
 * Asks the alerts controller for the SBC alerts through the bus and shows each list it sends back;
 * removal events carry the new list, which replaces the rows. Tapped alerts open an options dialog
 * whose add and update both send a save event and whose delete sends a delete event. attachView
 * starts everything; unregisterScreen stops it.
 */
package common;

import com.renvevan.FbApplication;
import com.renvevan.mvp.notifications.sbc.dialog.NotificationSbcOptionsDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

import app.core.AppServices;
import app.core.BaseScreen;
import app.core.DeleteNotificationSbcEvent;
import app.core.GetNotificationSbcsEvent;
import app.core.ListCallback;
import app.core.NotificationSbcWasRemovedEvent;
import app.core.NotificationSbcsReturnedEvent;
import app.core.SaveNotificationSbcEvent;
import app.core.SbcNotification;

/**
 * Presenter of the SBC alerts list: the alerts come from the alerts controller, and a tapped alert
 * opens its options, whose changes go back to the controller.
 */
public class NotificationSbcListPresenter extends BaseScreen {

    private ListCallback view;

    public void attachView(ListCallback view) {
        this.view = view;
        // Subscribing before the request lets the reply event reach this presenter.
        registerEventBus();
        AppServices.register(new GetNotificationSbcsEvent());
    }

    public void openOptions(SbcNotification notification) {
        if (notification == null) {
            return;
        }
        // 54: an existing alert, opened to be changed or removed.
        FbApplication.getInstance().getDataStore().showNotificationOptions(notification, 54, new NotificationSbcOptionsDialog.Listener() {
            @Override
            public void onAdd(SbcNotification changed) {
                // Add and update are handled alike: the changed alert is saved either way.
                AppServices.register(new SaveNotificationSbcEvent(changed));
            }

            @Override
            public void onUpdate(SbcNotification changed) {
                AppServices.register(new SaveNotificationSbcEvent(changed));
            }

            @Override
            public void onDelete(SbcNotification changed) {
                AppServices.register(new DeleteNotificationSbcEvent(changed));
            }
        });
    }

    private void show(List<SbcNotification> sbcs) {
        // Once unregisterScreen has cleared the view, late lists are ignored.
        if (view != null) {
            view.onItemsLoaded(sbcs);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NotificationSbcsReturnedEvent event) {
        show(event.getSbcs());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NotificationSbcWasRemovedEvent event) {
        // The rows are replaced by the list left after the removal, not patched.
        show(event.getNewSbcs());
    }

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        view = null;
    }
}
