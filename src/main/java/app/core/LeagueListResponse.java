package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import lombok.Getter;

/**
 * The leagues of leagues_clubs.json as the league filters list them.
 */
@Getter
public class LeagueListResponse {

    @SerializedName("leagues")
    @Expose
    private List<FilterLeague> leagues;
}
