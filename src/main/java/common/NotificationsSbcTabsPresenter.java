package common;

import com.renvevan.FbApplication;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.notifications.sbc.NotificationsSbcTabsFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.core.AppServices;
import app.core.BaseScreen;
import app.core.GetNotificationSbcsEvent;
import app.core.PremiumStatusChecked;
import app.core.RewardVideoEvent;

/**
 * Presenter of the SBC alerts page. The alerts are a premium feature: the page asks for them once
 * it is unlocked, and is redrawn when the premium state changes.
 */
public class NotificationsSbcTabsPresenter extends BaseScreen {

    private NotificationsSbcTabsFragment view;

    public void attachView(NotificationsSbcTabsFragment view) {
        this.view = view;
        registerEventBus();
    }

    public void loadData() {
        AppServices.register(new GetNotificationSbcsEvent());
    }

    /**
     * Alerts are added from an SBC: the SBC screen opens.
     */
    public void addSbc() {
        if (GlobalActivity.getInstance() != null) {
            GlobalActivity.getInstance().openSbcMain();
        }
    }

    /**
     * The rewarded video of the locked page.
     */
    public void openVideo() {
        AppServices.register(new RewardVideoEvent(3));
    }

    public void openPremiumScreen() {
        FbApplication.getInstance().getDataStore().openPremiumScreen("notifications_sbc");
    }

    public void destroy() {
        unregisterScreen();
    }

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        view = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PremiumStatusChecked event) {
        if (view != null && view.getView() != null) {
            view.refresh();
        }
    }
}
