package x;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.core.AppServices;
import app.core.BaseScreen;
import app.core.DataUpdated;
import app.core.PremiumBronzeEvent;
import app.core.PremiumGoldEvent;
import app.core.PremiumManager;
import app.core.PremiumPlatinumEvent;
import app.core.PremiumSilverEvent;
import app.core.PremiumStatusChecked;

/**
 * Presenter of a premium tier's details screen: a subscribe tap goes to the store through
 * PremiumManager, and the button is drawn again when the user's tier or the prices change.
 */
public class PremiumDetailsPresenter extends BaseScreen {

    private PremiumDetailsView view;

    public void attachView(PremiumDetailsView view) {
        this.view = view;
        registerEventBus();
    }

    public void init() {
        if (!PremiumManager.getInstance().hasPricesLoaded()) {
            PremiumManager.getInstance().checkPremiumNow(false);
        }
    }

    public void subscribeGold() {
        AppServices.register(new PremiumGoldEvent());
    }

    public void subscribeSilver() {
        AppServices.register(new PremiumSilverEvent());
    }

    public void subscribePlatinum() {
        AppServices.register(new PremiumPlatinumEvent());
    }

    /**
     * The ad-free tier is the bronze subscription.
     */
    public void subscribeRemoveAds() {
        AppServices.register(new PremiumBronzeEvent());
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
    public void onEvent(DataUpdated event) {
        if (view != null) {
            view.setupSubscribeButton();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PremiumStatusChecked event) {
        if (view != null) {
            view.setupSubscribeButton();
        }
    }
}
