/*
 * Gson model for five lists of MarketStockItem, each filled from the JSON key in its
 * SerializedName. @Expose keeps the fields visible to a Gson instance that excludes unannotated
 * fields. Each getter returns the stored list, which is null when the key is absent.
 */
package app.core;

import com.google.gson.annotations.Expose;

import java.util.List;
import com.google.gson.annotations.SerializedName;

public class SquadFilterLists {

    @SerializedName(value = "ChemistryStyles")
    @Expose
    private List<MarketStockItem> chemistryStyles;
    @SerializedName(value = "Fitness")
    @Expose
    private List<MarketStockItem> fitness;
    @SerializedName(value = "PositionChange")
    @Expose
    private List<MarketStockItem> positionChanges;
    @SerializedName(value = "Healing")
    @Expose
    private List<MarketStockItem> healing;
    /**
     * Gson matches key names exactly, so this field reads the lowercase "contracts" while the
     * others use capitalized keys.
     */
    @SerializedName(value = "contracts")
    @Expose
    private List<MarketStockItem> contracts;

    public List<MarketStockItem> getChemistryStyles() {
        return chemistryStyles;
    }

    public List<MarketStockItem> getFitness() {
        return fitness;
    }

    public List<MarketStockItem> getPositionChanges() {
        return positionChanges;
    }

    public List<MarketStockItem> getHealing() {
        return healing;
    }

    public List<MarketStockItem> getContracts() {
        return contracts;
    }
}
