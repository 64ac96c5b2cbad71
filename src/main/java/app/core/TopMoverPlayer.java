package app.core;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * A player of the top movers: the market figures of ImageSource2, with the price and change of
 * each platform.
 */
public class TopMoverPlayer extends ImageSource2 {

    @SerializedName("prices")
    private Map<String, String> prices;
    @SerializedName("changes")
    private Map<String, String> changes;

    /**
     * The row for one platform (ps, xbox or pc): that platform's price and change where known.
     */
    public ImageSource2 forPlatform(String platform) {
        if (platform == null) return this;
        String key = platform.toLowerCase(java.util.Locale.ROOT);
        if (prices != null && prices.get(key) != null) setPriceText(prices.get(key));
        if (changes != null && changes.get(key) != null) setChangeText(changes.get(key));
        return this;
    }
}
