package app.core;

import java.util.List;

public interface NotificationAddMarketView {

    void showAdditionalInfo(int p0, NotificationMarketSearchAdditionalInfo p1);
    void showItems(List<Countable> p0);
    void onNotificationsChanged();
}
