/*
 * Price filter whose key follows the current platform: pcPrp when the platform equals PC ignoring
 * case, otherwise psPrp. The bounds are stored as given and only defaulted to 0 and 100 when the
 * id or label getter runs, which writes the defaults back into the fields. Until then, getMinPrice
 * and getMaxPrice can return null or empty.
 */
package app.core;

import com.renvevan.FbApplication;
import com.renvevan.R;

public class PrpPriceFilter extends FilterParam {

    private String minPrice;
    private String maxPrice;

    public PrpPriceFilter(String minPrice, String maxPrice) {
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
    }

    @Override
    public String getKey() {
        return FbApplication.getDataController().getPlatform().equalsIgnoreCase("PC") ? "pcPrp" : "psPrp";
    }

    @Override
    public String getLeagueId() {
        if (minPrice == null || minPrice.length() == 0) {
            minPrice = "0";
        }

        if (maxPrice == null || maxPrice.length() == 0) {
            maxPrice = "100";
        }

        return minPrice + "-" + maxPrice;
    }

    @Override
    public String getLeagueName() {
        if (minPrice == null || minPrice.length() == 0) {
            minPrice = "0";
        }

        if (maxPrice == null || maxPrice.length() == 0) {
            maxPrice = "100";
        }
        // When both bounds are equal, the label shows the value once; for example, bounds 50 and
        // 50 show as 50.
        return minPrice.equals(maxPrice) ? FbApplication.getDataController().getString(R.string.filter_price_prp) + ": " + minPrice :
                FbApplication.getDataController().getString(R.string.filter_price_prp) + ": " + minPrice + "-" + maxPrice;
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    public String getMinPrice() {
        return minPrice;
    }
}
