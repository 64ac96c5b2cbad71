package app.core;

public class PriceTrend {
}
