package core;

import com.renvevan.FbApplication;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.core.AppServices;
import app.core.BasePresenter;
import app.core.DoGetUserImportEvent;
import app.core.ImportGuideEvent;
import app.core.ImportLoginEvent;
import app.core.User;
import app.core.UserImportReturnedEvent;

/**
 * The import hub's presenter: asks for the user's import (or for a login first) and hands the
 * club summary to the view. The pages of the hub read the same import from the stored event.
 */
public class ImportHomePresenter extends BasePresenter {

    private ImportHomeView view;

    public void attachView(ImportHomeView view) {
        this.view = view;
        super.registerEventBus();
    }

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        view = null;
    }

    /**
     * A stored import is shown at once; a new one is requested either way.
     */
    public void loadData() {
        UserImportReturnedEvent stored = AppServices.getComponent(UserImportReturnedEvent.class);
        if (stored != null && stored.getResponse() != null) {
            view.updateSummary(stored.getResponse());
        }
        User user = FbApplication.getDataController().getUser();
        if (user == null || user.getToken() == null || user.getToken().length() == 0) {
            AppServices.register(new ImportLoginEvent());
        } else {
            AppServices.register(new DoGetUserImportEvent(user.getToken(), "home"));
        }
    }

    public void importClub() {
        AppServices.register(new ImportGuideEvent());
    }

    public boolean onBackPressed() {
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserImportReturnedEvent event) {
        if (view != null && event.getResponse() != null) {
            view.updateSummary(event.getResponse());
        }
    }
}
