package app.core;

public class PriceUpdateItem {
}
