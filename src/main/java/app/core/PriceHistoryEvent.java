package app.core;

public class PriceHistoryEvent {
}
