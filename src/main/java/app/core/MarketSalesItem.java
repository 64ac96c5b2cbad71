package app.core;

public class MarketSalesItem {
}
