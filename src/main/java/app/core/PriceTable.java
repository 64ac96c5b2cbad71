package app.core;

public class PriceTable {
}
