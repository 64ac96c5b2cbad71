package app.core;

public class PriceQuote {
}
