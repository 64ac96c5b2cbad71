package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;

/**
 * The latest sales of a player card, newest first.
 */
@Getter
public class LatestSalesData {

    @SerializedName("sales")
    @Expose
    private List<PriceRecord> sales;

    /** The same sales, as the latest-sales rows of the player screen read them. */
    public List<PriceRecord> getRecords() {
        return sales;
    }
}
