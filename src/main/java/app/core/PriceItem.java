package app.core;

public class PriceItem {
}
