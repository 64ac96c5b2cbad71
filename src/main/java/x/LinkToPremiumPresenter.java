package x;

import com.renvevan.FbApplication;

import app.core.PreferencesManager;
import app.core.PremiumManager;

/**
 * Presenter of the link-to-premium popup: linking sends the store purchase to the account (the
 * backend decides whether it is a paid one), declining is remembered, and the premium button
 * opens the subscription screen.
 */
public class LinkToPremiumPresenter {

    private LinkToPremiumView view;

    public void attachView(LinkToPremiumView view) {
        this.view = view;
    }

    public void onLinkClicked() {
        PremiumManager.getInstance().linkPurchaseTokenOnBackend(PremiumManager.getInstance().getPurchaseToken(), true);
        close();
    }

    public void onUnlinkClicked() {
        PreferencesManager.setSubscriptionLinkDialogShown(true);
        close();
    }

    public void onPremiumClicked() {
        FbApplication.getInstance().getDataStore().openSubscription("link_to_premium");
        close();
    }

    public void onCancel() {
        close();
    }

    public void onDialogClosed() {
        view = null;
    }

    private void close() {
        if (view != null) {
            view.dismissAnimated();
        }
    }
}
