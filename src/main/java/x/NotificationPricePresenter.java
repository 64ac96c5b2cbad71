package x;

import com.renvevan.mvp.notifications.players.price_dialog.NotificationPriceDialog;
import android.widget.EditText;
import android.view.ViewGroup;

public class NotificationPricePresenter {


    public void attach(NotificationPriceDialog p0) {
    }

    public void detach() {
    }

    public void close() {
    }

    public void showPriceTooLow(ViewGroup p0, EditText p1) {
    }

    public void showPriceTooHigh(ViewGroup p0, EditText p1) {
    }

    public void savePrice(int p0, String p1, int p2) {
    }
}
