package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;

/**
 * The clubs of the SBC filters: whether the request succeeded, and the clubs found, by league.
 */
@Getter
public class ClubsResponse {

    @SerializedName("success")
    @Expose
    private boolean success;

    @SerializedName("data")
    @Expose
    private List<FilterLeague> data;
}
