package app.core;

public class MarketTokenModel {
}
