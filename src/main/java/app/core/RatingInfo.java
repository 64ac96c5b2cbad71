package app.core;

import lombok.Getter;

/**
 * A rating as the answers carry it, e.g. "84", with the title its section is shown under.
 */
@Getter
public class RatingInfo {

    @JsonName("rating")
    @ApiField
    private String rating;

    @JsonName("title")
    @ApiField
    private String title;
}
