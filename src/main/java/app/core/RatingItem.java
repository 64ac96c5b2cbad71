package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Both values arrive as strings under "id" and "rating". There are no getters.
 */
public class RatingItem {
    @Expose
    @SerializedName("id")
    private String itemId;
    @Expose
    @SerializedName("rating")
    private String rating;
}
