/*
 * Describes a price-trend range filter: a key chosen by platform, a range id and a display label.
 * Both range getters overwrite empty bounds in place, so calling one changes what the other later
 * sees.
 */
package app.core;

import com.renvevan.FbApplication;
import com.renvevan.R;

import lombok.Getter;

@Getter
public class PriceTrendFilter extends FilterParam {

    private String minPrice;
    private String maxPrice;

    public PriceTrendFilter(String minPrice, String maxPrice) {
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
    }

    @Override
    public String getKey() {
        // Any platform other than PC, compared ignoring case, gets psTrend.
        if (FbApplication.getDataController().getPlatform().equalsIgnoreCase("PC")) {
            return "pcTrend";
        } else {
            return "psTrend";
        }
    }

    @Override
    public String getLeagueId() {
        if (minPrice == null || minPrice.length() == 0) {
            // An empty bound copies the other one, e.g. min "" and max "500" give "500-500".
            minPrice = maxPrice;
        }

        if (maxPrice == null || maxPrice.length() == 0) {
            maxPrice = minPrice;
        }

        return minPrice + "-" + maxPrice;
    }

    @Override
    public String getLeagueName() {
        // Empty bounds become 0 and 100 and are kept, e.g. min null and max "50" label as "…:
        // 0-50".
        if (minPrice == null || minPrice.length() == 0) {
            minPrice = "0";
        }

        if (maxPrice == null || maxPrice.length() == 0) {
            maxPrice = "100";
        }

        // Equal bounds show a single number, e.g. both "50" give "…: 50".
        if (!minPrice.equals(maxPrice)) {
            return FbApplication.getDataController().getString(R.string.filter_price_trend) +  ": " + minPrice + "-" + maxPrice;
        } else {
            return FbApplication.getDataController().getString(R.string.filter_price_trend) +  ": " + minPrice;
        }
    }
}
