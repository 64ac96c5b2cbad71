package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/**
 * A rating as the answers carry it, e.g. "84", with the title its section is shown under.
 */
@Getter
public class RatingInfo {

    @SerializedName("rating")
    @Expose
    private String rating;

    @SerializedName("title")
    @Expose
    private String title;
}
