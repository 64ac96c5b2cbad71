package common;

import app.core.BaseScreen;
import app.core.PremiumManager;

/**
 * Presenter of the screen shown after a premium purchase: the user's premium state is asked for
 * again, so the app follows the new tier.
 */
public class PremiumSuccessPresenter extends BaseScreen {

    private PremiumSuccessView view;

    public void setView(PremiumSuccessView view) {
        this.view = view;
    }

    public void start() {
        PremiumManager.getInstance().checkPremiumNow(false);
    }

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        view = null;
    }
}
