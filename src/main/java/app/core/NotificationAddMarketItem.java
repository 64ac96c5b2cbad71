package app.core;

import lombok.Getter;
import lombok.Setter;

/**
 * A market index that a price alert can be set on: its title (e.g. "Index 100"), image, market
 * name, the page a tap opens (null for none), and the loader of its value, change and trend.
 */
@Getter
@Setter
public class NotificationAddMarketItem {

    private String name;
    private String imageUrl;
    private String marketName;
    private String target;
    private NotificationAddMarketPresenter infoLoader;
    private NotificationMarketSearchAdditionalInfo additionalInfo;

    public NotificationAddMarketItem(String name, String imageUrl, String marketName, String target, NotificationAddMarketPresenter infoLoader) {
        this.name = name;
        this.imageUrl = imageUrl;
        this.marketName = marketName;
        this.target = target;
        this.infoLoader = infoLoader;
    }
}
