package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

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

    @SerializedName("resultsMinus")
    @Expose
    private List<MoverEntry> minusResults;

    @SerializedName("resultsPlus")
    @Expose
    private List<MoverEntry> plusResults;
}
