package app.core;

import java.util.List;

/**
 * Either list is null when its JSON key is absent. MarketIndexController replaces null with an empty
 * list.
 */
public class PlusMinusResults {
    public List<MoverEntry> getMinusResults() {
        return minusResults;
    }

    public List<MoverEntry> getPlusResults() {
        return plusResults;
    }

    @JsonName("resultsMinus")
    @ApiField
    private List<MoverEntry> minusResults;

    @JsonName("resultsPlus")
    @ApiField
    private List<MoverEntry> plusResults;
}
