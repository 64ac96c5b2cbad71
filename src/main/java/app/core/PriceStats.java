package app.core;

public class PriceStats {
}
