/*
 * Gson model wrapping the list of PathStat ratings from the JSON field ratings; the list is null
 * if the field is absent.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RatingsContainer {

    @SerializedName("ratings")
    @Expose
    private List<PathStat> ratings;

    public List<PathStat> getRatings() {
        return ratings;
    }
}
