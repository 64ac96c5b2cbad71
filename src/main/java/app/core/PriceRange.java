package app.core;

public class PriceRange {
}
