package app.core;

public interface NotificationAddMarketView {
}
