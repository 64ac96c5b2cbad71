package app.core;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/**
 * The answer to a club player's spotlight request.
 */
@Getter
public class SpotlightResponse {
    @SerializedName("data")
    private PlayerStatsEntry data;
}
