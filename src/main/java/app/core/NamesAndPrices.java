package app.core;

import java.util.List;

public class NamesAndPrices {
    @JsonKey("names")
    @ApiField
    private List<String> names;
    @JsonKey("prices")
    @ApiField
    private List<Integer> prices;
    /**
     * Returns the stored list directly, so edits by callers change this object.
     */
    public List<Integer> getPrices() {
        return this.prices;
    }
}
