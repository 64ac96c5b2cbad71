package shared;

import com.renvevan.FbApplication;

import app.core.AppServices;
import app.core.BaseScreen;
import app.core.RewardVideoEvent;

/**
 * Presenter of the notifications screen with the custom app bar: its toolbar buttons.
 */
public class NotificationsPresenter extends BaseScreen {

    private NotificationsView view;

    public void attach(NotificationsView view) {
        this.view = view;
        registerEventBus();
    }

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        view = null;
    }

    public void onTabChanged() {
        hideOverlay();
    }

    /**
     * The alerts follow the account: the login is asked for when signed out, else the settings
     * open.
     */
    public void onLinkClick() {
        if (!FbApplication.getDataController().isLoggedIn()) {
            FbApplication.getInstance().getDataStore().openSettings();
        } else {
            onSettingsClick();
        }
    }

    public void onPlayClick() {
        AppServices.register(new RewardVideoEvent(3));
    }

    public void onSettingsClick() {
        FbApplication.getInstance().getDataStore().openNotificationsSettings();
    }
}
