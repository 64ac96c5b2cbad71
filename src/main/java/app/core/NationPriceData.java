/*
 * Gson model that pairs a nation reference with a list of price entries, read from the "nation"
 * and "prices" keys and exposed through two getters.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NationPriceData {

    @SerializedName("nation")
    @Expose
    private PlayerRef nation;
    @SerializedName("prices")
    @Expose
    private List<PriceEntry> prices;

    public PlayerRef getNation() {
        return this.nation;
    }

    public List<PriceEntry> getPrices() {
        return this.prices;
    }
}
