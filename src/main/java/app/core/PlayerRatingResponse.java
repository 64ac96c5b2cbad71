/*
 * Extends BaseResponse and adds a RatingInfo read from the JSON key renvevanRating, which is null
 * when that key is absent.
 */
package app.core;

import com.google.gson.annotations.SerializedName;

public class PlayerRatingResponse extends BaseResponse {

    @SerializedName("renvevanRating")
    private RatingInfo rating;

    public RatingInfo getRating() {
        return rating;
    }
}
