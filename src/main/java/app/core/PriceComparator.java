package app.core;

public class PriceComparator {

}
