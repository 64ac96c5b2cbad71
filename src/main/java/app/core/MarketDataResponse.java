package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * The players of one Team of the Week squad.
 */
@Getter
@Setter
public class MarketDataResponse {

    @SerializedName("success")
    @Expose
    private boolean success;

    @SerializedName("players")
    @Expose
    private List<PlayerInformationData> items;
}
