package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * A page of searched players and how many there are in all.
 */
@Getter
@Setter
public class PlayerSearchResponse {

    @SerializedName("players")
    @Expose
    private List<PlayerDto> players;

    @SerializedName("page")
    @Expose
    private int page;

    @SerializedName("total_count")
    @Expose
    private int totalCount;
}
