package com.renvevan.mvp.settings.platform;

import com.renvevan.FbApplication;

import app.core.AnalyticsTracker;
import app.core.AppServices;
import app.core.BaseScreen;
import app.core.FragmentCloseRequest;
import app.core.ReloadEvent;
import app.core.TrackCommonEvent;

/**
 * Presenter of the settings platform chooser: the picked platform ("PS", "XB" or "PC") is stored,
 * the chooser closes and the screens load again for it.
 */
public class PlatformPresenter extends BaseScreen {

    private PlatformView view;

    public void attachView(PlatformView view) {
        this.view = view;
        registerEventBus();
    }

    public void selectPlatform(String platform) {
        AnalyticsTracker.getInstance(FbApplication.getInstance()).setKey(platform);
        AppServices.register(new TrackCommonEvent("Platform_" + platform));
        if (view != null) {
            AppServices.register(new FragmentCloseRequest(SettingsPlatformFragment.class));
        }
        AppServices.register(new ReloadEvent());
    }

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        view = null;
    }
}
