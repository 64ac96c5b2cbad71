package app.core;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/**
 * The market's top movers: risers and fallers.
 */
@Getter
public class MarketTopMoversResponse {
    @SerializedName("data")
    private PlayersResponse data;
}
