package app.core;

public class MarketItemsEvent {
}
