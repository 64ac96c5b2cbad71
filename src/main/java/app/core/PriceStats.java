package app.core;

/**
 * The range of the prices in a sales history, as the market sales presenter computes it (see
 * MarketPriceRange).
 */
public class PriceStats extends MarketPriceRange {

    public float getMax() {
        return getHigh();
    }

    public void setMax(float max) {
        setHigh(max);
    }

    public float getMin() {
        return getLow();
    }

    public void setMin(float min) {
        setLow(min);
    }
}
