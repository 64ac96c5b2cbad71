package common;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.core.AppServices;
import app.core.BaseScreen;
import app.core.PremiumBronzeEvent;
import app.core.PremiumStatusChecked;

/**
 * Presenter of the bronze tier's details screen: subscribing goes to the store through
 * PremiumManager, and the button is drawn again when the user's tier changes.
 */
public class PremiumBronzePresenter extends BaseScreen {

    private PremiumBronzeView view;

    public void setView(PremiumBronzeView view) {
        this.view = view;
    }

    public void start() {
        registerEventBus();
    }

    public void subscribe() {
        AppServices.register(new PremiumBronzeEvent());
    }

    public void destroy() {
        unregisterScreen();
        view = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PremiumStatusChecked event) {
        if (view != null) {
            view.updateSubscribeButton();
        }
    }
}
