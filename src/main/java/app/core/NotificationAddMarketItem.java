package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class NotificationAddMarketItem {

    private String name2;
    private Object value3;
    private NotificationsPresenter2 notificationRepository;

    private String marketName;
    private String target;
    private NotificationMarketSearchAdditionalInfo additionalInfo;
    private String name;
    private String imageUrl;
    private String infoLoader;

    public NotificationAddMarketItem(String name, String marketName, String name2, Object value3, NotificationsPresenter2 notificationRepository) {
        this.name = name;
        this.marketName = marketName;
        this.name2 = name2;
        this.value3 = value3;
        this.notificationRepository = notificationRepository;
    }
}
