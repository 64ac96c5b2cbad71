package core;

import com.renvevan.R;

/**
 * Colours of the market lists (light in either theme, as their rows are).
 */
public final class MarketColors {

    private MarketColors() {
    }

    public static int getPriceColor() {
        return R.color.market_text_color;
    }
}
