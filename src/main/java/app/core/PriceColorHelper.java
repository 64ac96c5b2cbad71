package app.core;

/**
 * Colour of price texts.
 */
public final class PriceColorHelper {

    private PriceColorHelper() {
    }

    /** The colour resource of price texts for the current theme. */
    public static int getColorRes() {
        return ColorHelper.getPriceTextColor();
    }
}
