/*
 * Gson model holding one rating string read from the JSON "rating" field.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Rating {

    @SerializedName("rating")
    @Expose
    private String rating;

    public String getRating() {
        return rating;
    }
}
