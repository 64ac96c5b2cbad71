/*
 * Filter under price_to_complete whose id joins the minimum and maximum price with a hyphen. The
 * constructor turns a null or empty bound into 0, so bounds null and "500" give the id 0-500. The
 * label puts each bound through PriceFormatter after the localized price title.
 */
package app.core;

import com.renvevan.FbApplication;
import com.renvevan.R;

public class PriceRangeFilter extends FilterParam {

    private String minPrice;
    private String maxPrice;

    public PriceRangeFilter(String minPrice, String maxPrice) {
        if (minPrice == null || minPrice.length() == 0) {
            minPrice = "0";
        }

        if (maxPrice == null || maxPrice.length() == 0) {
            maxPrice = "0";
        }

        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
    }

    @Override
    public String getKey() {
        return "price_to_complete";
    }

    @Override
    public String getLeagueId() {
        return minPrice + "-" + maxPrice;
    }

    @Override
    public String getLeagueName() {
        return FbApplication.getDataController().getString(R.string.price) + ": " + PriceFormatter.format(minPrice) + "-"
                + PriceFormatter.format(maxPrice);
    }
}
