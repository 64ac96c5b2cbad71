package app.core;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;

/**
 * One page of the imported club's player performance (games, goals, assists and ratios).
 */
@Getter
public class ImportPerformanceResponse {

    @SerializedName("success")
    private boolean success;

    @SerializedName("data")
    private List<PlayerDataResponse> players;
}
