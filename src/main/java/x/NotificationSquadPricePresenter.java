package x;

import com.renvevan.mvp.notifications.squads.price_dialog.NotificationSquadPriceDialog;

import app.core.AppServices;
import app.core.PriceUtils;

/**
 * Presenter of the squad alert price popup: a saved price goes to the squad alerts page, and the
 * popup closes.
 */
public class NotificationSquadPricePresenter {

    private NotificationSquadPriceDialog view;

    /**
     * An empty or zero price is not saved; the popup stays open.
     */
    public void saveNotification(boolean higher, String price, String initialPrice) {
        if (PriceUtils.parsePrice(price) <= 0) {
            return;
        }
        AppServices.register(new SquadPriceAlertSavedEvent(higher, price));
        if (view != null) {
            view.dismissDialog();
        }
    }

    public void attachView(NotificationSquadPriceDialog view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }
}
