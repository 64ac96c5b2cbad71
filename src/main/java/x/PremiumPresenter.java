package x;

import com.renvevan.mvp.premium.PremiumView;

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
 * Presenter of the premium tiers screen: it asks for the store's prices and the user's tier, shows
 * them when they arrive, and sends a tapped tier to the store through PremiumManager.
 */
public class PremiumPresenter extends BaseScreen {

    private PremiumView view;

    public void attach(PremiumView view) {
        this.view = view;
        registerEventBus();
    }

    /**
     * Without the store's prices the premium state is checked again, which loads them.
     */
    public void load() {
        if (!PremiumManager.getInstance().hasPricesLoaded()) {
            PremiumManager.getInstance().checkPremiumNow(false);
        }
    }

    /**
     * Nothing of the screen's own is open over it, so back goes to the window.
     */
    public boolean handleBackPress() {
        return false;
    }

    /**
     * code is the tier (62 bronze, 41 silver, 197 gold, 205 platinum); price is the one shown.
     */
    public void purchase(int code, String price) {
        switch (code) {
            case 62:
                AppServices.register(new PremiumBronzeEvent());
                break;
            case 41:
                AppServices.register(new PremiumSilverEvent());
                break;
            case 197:
                AppServices.register(new PremiumGoldEvent());
                break;
            case 205:
                AppServices.register(new PremiumPlatinumEvent());
                break;
            default:
                break;
        }
    }

    private void refresh() {
        if (view != null) {
            view.updatePrices();
            view.updatePurchasedState();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DataUpdated event) {
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PremiumStatusChecked event) {
        refresh();
    }

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        view = null;
    }
}
