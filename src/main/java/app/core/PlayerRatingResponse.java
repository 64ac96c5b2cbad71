package app.core;

public class PlayerRatingResponse extends BaseResponse {

    /**
     * Read from the JSON key given in the annotation, not from the field name.
     */
    @SerializedName("renvevanRating")
    private RatingInfo rating;

    public RatingInfo getRating() {
        return rating;
    }
}
