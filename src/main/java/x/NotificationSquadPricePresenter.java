package x;

public class NotificationSquadPricePresenter {
}
