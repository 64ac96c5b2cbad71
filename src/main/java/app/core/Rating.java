package app.core;

/**
 * Holds the rating field from JSON as a string, not a number.
 */
public class Rating {

    @JsonField("rating")
    @ApiField
    private String rating;

    public String getRating() {
        return rating;
    }
}
