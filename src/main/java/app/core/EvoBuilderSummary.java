package app.core;

import lombok.Getter;

/**
 * The totals of an evolution path: the rating it ends at, the rating gained, and its cost in
 * coins and points.
 */
@Getter
public class EvoBuilderSummary {

    @JsonName("rating")
    @ApiField
    private String rating;

    @JsonName("boost")
    @ApiField
    private Integer boost;

    @JsonName("coins")
    @ApiField
    private String coins;

    @JsonName("points")
    @ApiField
    private String points;
}
