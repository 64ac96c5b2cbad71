package app.core;

public class NotificationAddMarketItem {
}
