package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import lombok.Getter;

/**
 * The SBC leagues answer: the leagues with their SBC sets.
 */
@Getter
public class LeaguesResponse {

    @SerializedName("leagues")
    @Expose
    private List<LeagueModel> leagues;
}
