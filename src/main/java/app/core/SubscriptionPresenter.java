package app.core;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Presenter of the no-ads subscription screen. Purchases go to PremiumManager, which asks the
 * store; the screen is redrawn when the store's prices or the premium state arrive.
 */
public class SubscriptionPresenter extends BasePresenter {

    private SubscriptionView view;

    public void attachView(SubscriptionView view) {
        this.view = view;
        registerEventBus();
    }

    /**
     * Without the store's prices the premium state is checked again, which loads them.
     */
    public void start() {
        if (!PremiumManager.getInstance().hasPricesLoaded()) {
            PremiumManager.getInstance().checkPremiumNow(false);
        }
    }

    /**
     * plan is the no-ads offer, e.g. "no-ads-plus-monthly" or "no-ads-yearly".
     */
    public void subscribe(String plan) {
        AppServices.register(new PurchaseRequest(plan));
    }

    public void showDetails(String plan) {
        AppServices.register(new SubscriptionDetailsEvent(plan));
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
            view.updateSubscribeButton();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PremiumStatusChecked event) {
        if (view != null) {
            view.updateSubscribeButton();
        }
    }
}
