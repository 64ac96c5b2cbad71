package x;

/**
 * The alert price popup as its presenter sees it.
 */
public interface NotificationPriceView {

    String getMinPrice();

    String getMaxPrice();

    void close();
}
