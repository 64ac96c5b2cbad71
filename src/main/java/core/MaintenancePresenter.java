package core;

import app.core.BaseScreen;

/**
 * Presenter of the maintenance screen. The screen shows fixed texts, so the presenter only holds
 * the view between attach and detach.
 */
public class MaintenancePresenter extends BaseScreen {

    private MaintenanceView view;

    public void attach(MaintenanceView view) {
        this.view = view;
        registerEventBus();
    }

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        view = null;
    }
}
