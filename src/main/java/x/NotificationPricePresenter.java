package x;

import android.view.ViewGroup;
import android.widget.EditText;

import com.renvevan.FbApplication;
import com.renvevan.R;

import app.core.AppServices;
import app.core.ErrorEvent;

/**
 * Presenter of the alert price popup: it checks nothing itself; the popup asks it to report a
 * price out of range or to hand the chosen price on.
 */
public class NotificationPricePresenter {

    private NotificationPriceView view;

    public void attach(NotificationPriceView view) {
        this.view = view;
    }

    public void detach() {
        view = null;
    }

    public void close() {
        if (view != null) {
            view.close();
        }
    }

    public void showPriceTooLow(ViewGroup layout, EditText field) {
        if (view == null) {
            return;
        }
        field.requestFocus();
        AppServices.register(new ErrorEvent(String.format(FbApplication.getDataController().getString(R.string.player_price_range_min), view.getMinPrice()), 268));
    }

    public void showPriceTooHigh(ViewGroup layout, EditText field) {
        if (view == null) {
            return;
        }
        field.requestFocus();
        AppServices.register(new ErrorEvent(String.format(FbApplication.getDataController().getString(R.string.player_price_range_max), view.getMaxPrice()), 268));
    }

    /**
     * price is the field's text as typed.
     */
    public void savePrice(int playerId, String price, int listIndex) {
        AppServices.register(new NotificationPriceSavedEvent(playerId, price, listIndex));
        close();
    }
}
