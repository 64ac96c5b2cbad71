package x;

public class NotificationPricePresenter {
}
