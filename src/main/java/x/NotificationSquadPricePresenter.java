package x;

import com.renvevan.mvp.notifications.squads.price_dialog.NotificationSquadPriceDialog;

public class NotificationSquadPricePresenter {


    public void saveNotification(boolean p0, String p1, String p2) {
    }

    public void attachView(NotificationSquadPriceDialog p0) {
    }

    public void detachView() {
    }
}
