package app.core;

public class MarketIndexDetailReturnedEvent {
}
