package app.core;

public class MarketPriceRange {
}
