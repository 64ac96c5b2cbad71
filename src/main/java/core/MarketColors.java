package core;

import com.renvevan.R;

import app.core.ThemeUtils2;

/**
 * Colours of the market lists for the current theme.
 */
public final class MarketColors {

    private MarketColors() {
    }

    public static int getPriceColor() {
        return ThemeUtils2.isDarkTheme() ? R.color.text_primary_dark : R.color.text_primary_light;
    }
}
