package app.core;

import android.view.ViewGroup;

import com.renvevan.FbApplication;
import com.renvevan.mvp.activity.GlobalActivity;

/**
 * Shows the banner of the main window in its info panel while ads are allowed, and stops it with
 * the window.
 */
public class AdPresenter {
    private GlobalActivity activity;
    private ViewGroup panel;

    public AdPresenter(GlobalActivity activity) {
        this.activity = activity;
    }

    public void attach(ViewGroup panel) {
        this.panel = panel;
        if (FbApplication.getInstance().areAdsAllowed() && !PremiumUtils.isAdFree()) {
            GamAdManager.getInstance().loadInFeedBanner(panel, activity.getClass().getSimpleName());
        }
    }

    public void stop() {
        if (panel != null) {
            GamAdManager.getInstance().onScreenStopped(panel);
        }
    }

    public void release() {
        stop();
        panel = null;
        activity = null;
    }
}
