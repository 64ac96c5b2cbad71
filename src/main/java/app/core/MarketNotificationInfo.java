package app.core;

public class MarketNotificationInfo {
}
