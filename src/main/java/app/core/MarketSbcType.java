package app.core;

public class MarketSbcType {
}
