/*
 * A price range filter. Its key depends on the platform, and its id and label come from clamped
 * min and max strings.
 */
package app.core;

import com.renvevan.FbApplication;
import com.renvevan.R;
import common.AppUtils;

import lombok.AllArgsConstructor;

@AllArgsConstructor
public class PriceFilter extends FilterParam {

	private static int MAX_PRICE = 100000000;

	private String minPrice;
	private String maxPrice;

	/**
	 * Rewrites the fields. A null or empty min becomes "0", and a null or empty max becomes
	 * MAX_PRICE. Values above MAX_PRICE are cut, so max "250000000" gives an id ending -100000000.
	 * Negatives stay.
	 */
	private void clampPriceRange() {
		if (minPrice == null || minPrice.isEmpty()) {
			minPrice = "0";
		} else if (AppUtils.toInt(minPrice) > MAX_PRICE) {
			minPrice = String.valueOf(MAX_PRICE);
		}
		if (maxPrice == null || maxPrice.isEmpty() || AppUtils.toInt(maxPrice) > MAX_PRICE) {
			maxPrice = String.valueOf(MAX_PRICE);
		}
	}

	@Override
	public String getKey() {
		String platform = FbApplication.getDataController().getPlatform();
		// Unknown platforms give a null key, and a null platform throws.
		if (platform.equalsIgnoreCase("PS")) {
			return "ps_price";
		} else if (platform.equalsIgnoreCase("XB")) {
			return "xbox_price";
		} else if (platform.equalsIgnoreCase("PC") || platform.equalsIgnoreCase("STADIA")) {
			return "pc_price";
		} else {
			return null;
		}
	}

	@Override
	public String getLeagueId() {
		clampPriceRange();
		return minPrice + "-" + maxPrice;
	}

	@Override
	public String getLeagueName() {
		clampPriceRange();
		return FbApplication.getDataController().getLocalizedString(R.string.price) + ": " + PriceFormatter.format(minPrice) + "-" + PriceFormatter.format(maxPrice);
	}

	public String getMaxPrice() {
		return maxPrice;
	}

	public String getMinPrice() {
		return minPrice;
	}
}
