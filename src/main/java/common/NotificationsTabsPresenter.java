package common;

import com.renvevan.FbApplication;

import app.core.AppServices;
import app.core.BaseScreen;
import app.core.GetNotificationMarketsEvent;
import app.core.GetNotificationPlayersEvent;
import app.core.PageListener;

/**
 * Presenter of the notifications screen: it asks for the alerts and opens the alert settings.
 */
public class NotificationsTabsPresenter extends BaseScreen {

    private PageListener view;

    public void attach(PageListener view) {
        this.view = view;
        registerEventBus();
    }

    /**
     * The alerts belong to the device's push subscription, so they are asked for whether or not
     * the user is signed in.
     */
    public void loadData() {
        AppServices.register(new GetNotificationPlayersEvent());
        AppServices.register(new GetNotificationMarketsEvent());
    }

    /**
     * Another tab was picked: the screen takes the shown tab as its current one.
     */
    public void onTabChanged() {
        if (view != null) {
            view.onRefresh();
        }
    }

    public void openSettings() {
        FbApplication.getInstance().getDataStore().openNotificationsSettings();
    }

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        view = null;
    }
}
