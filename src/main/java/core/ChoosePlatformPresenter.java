package core;

import com.renvevan.FbApplication;
import com.renvevan.mvp.choose_platform.ChoosePlatformFragment;

import app.core.AnalyticsTracker;
import app.core.AppServices;
import app.core.BaseScreen;
import app.core.FragmentCloseRequest;
import app.core.ReloadEvent;
import app.core.TrackCommonEvent;

/**
 * Takes the platform picked in the chooser: stores it as the app's platform, closes the chooser
 * and has the open screens load their data for it.
 */
public class ChoosePlatformPresenter extends BaseScreen {

    private ChoosePlatformView view;

    public void attachView(ChoosePlatformView view) {
        this.view = view;
    }

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        view = null;
    }

    /**
     * The code is "PS", "XB" or "PC".
     */
    public void selectPlatform(String platform) {
        AnalyticsTracker.getInstance(FbApplication.getInstance()).setKey(platform);
        AppServices.register(new TrackCommonEvent("Platform_" + platform));
        if (view != null) {
            AppServices.register(new FragmentCloseRequest(ChoosePlatformFragment.class));
        }
        AppServices.register(new ReloadEvent());
    }
}
