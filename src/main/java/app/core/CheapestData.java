package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;

/**
 * One section of the home's cheapest players: the rating it covers and its cheapest players,
 * cheapest first.
 */
@Getter
public class CheapestData {

    @SerializedName("ratingInfo")
    @Expose
    private RatingInfo ratingInfo;

    @SerializedName("players")
    @Expose
    private List<PlayerInformationData> players;

    /**
     * The section's heading (the rating and its title), as the cheapest by rating tabs read it.
     */
    public RatingInfo getHeader() {
        return ratingInfo;
    }
}
