package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;

/**
 * The lowest prices of the requested players.
 */
@Getter
public class PriceUpdateResponse {

    @SerializedName("players")
    @Expose
    private List<PriceUpdate> updates;
}
