package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * A player's records and, as raw JSON text, its stats.
 */
@Getter
@Setter
public class PlayerStatsResponse {

    @SerializedName("players")
    @Expose
    private List<PlayerInformationData> players;

    @SerializedName("json")
    @Expose
    private String json;
}
