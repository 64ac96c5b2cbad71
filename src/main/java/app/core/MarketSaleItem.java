package app.core;

public class MarketSaleItem {
}
