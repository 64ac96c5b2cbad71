package app.core;

public class MarketPriceModel {
}
