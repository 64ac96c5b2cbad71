package app.core;

import lombok.Getter;

/**
 * A price range picked for an SBC list, sent under "price" as "min-max".
 */
@Getter
public class PriceFilterParam extends FilterParam {
    private String minPrice;
    private String maxPrice;

    public PriceFilterParam(String minPrice, String maxPrice) {
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
    }

    /**
     * The range's lower end, which the price presets dialog opens with.
     */
    public String getPresetValue() {
        return minPrice;
    }

    /**
     * The range's upper end, which the price presets dialog opens with.
     */
    public String getPresetName() {
        return maxPrice;
    }

    @Override
    public String getKey() {
        return "price";
    }

    @Override
    public String getLeagueId() {
        return (minPrice == null ? "" : minPrice) + "-" + (maxPrice == null ? "" : maxPrice);
    }

    @Override
    public String getLeagueName() {
        return ViewUtils3.formatPrice(minPrice) + " - " + ViewUtils3.formatPrice(maxPrice);
    }
}
