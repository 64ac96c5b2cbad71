package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/**
 * The totals of an evolution path: the rating it ends at, the rating gained, and its cost in
 * coins and points.
 */
@Getter
public class EvoBuilderSummary {

    @SerializedName("rating")
    @Expose
    private String rating;

    @SerializedName("boost")
    @Expose
    private Integer boost;

    @SerializedName("coins")
    @Expose
    private String coins;

    @SerializedName("points")
    @Expose
    private String points;
}
