package app.core;

/**
 * The market's 5 % sale tax, by the rule the tradepile rows use: the seller receives 95 % of the
 * price rounded to whole coins, and the tax is the rest (10,000 gives 500 and 9,500; 150 gives 7
 * and 143), so the price, tax and amount received always add up.
 */
public class TaxCalculator {

    private static final double AFTER_TAX_RATE = 0.95;

    public static int getTax(long price) {
        return (int) (price - Math.round(price * AFTER_TAX_RATE));
    }

    public static int getPriceAfterTax(long price, int tax) {
        return (int) (price - tax);
    }

    public static int eaTaxOf(long price) {
        return getTax(price);
    }

    public static int afterEaTax(long price, int tax) {
        return getPriceAfterTax(price, tax);
    }
}
