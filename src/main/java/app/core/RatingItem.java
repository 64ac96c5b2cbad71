package app.core;

/**
 * Both values arrive as strings under "id" and "rating". There are no getters.
 */
public class RatingItem {
    @JsonExpose
    @JsonKey("id")
    private String itemId;
    @JsonExpose
    @JsonKey("rating")
    private String rating;
}
