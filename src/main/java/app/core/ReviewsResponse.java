/*
 * Gson model of one page of player reviews.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;

/**
 * A page of player reviews.
 */
@Getter
public class ReviewsResponse {

    /**
     * Null when the answer has no data field; ReviewsPresenter then shows no rows.
     */
    @SerializedName("data")
    @Expose
    private List<PlayerReview> data;
}
