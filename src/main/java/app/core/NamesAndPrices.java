/*
 * Gson-mapped holder for "names" and "prices" lists; only prices has a getter, and a missing key
 * leaves its field null.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NamesAndPrices {
    @SerializedName("names")
    @Expose
    private List<String> names;
    @SerializedName("prices")
    @Expose
    private List<Integer> prices;
    public List<Integer> getPrices() {
        return this.prices;
    }
}
