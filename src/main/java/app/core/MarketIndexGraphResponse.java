package app.core;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/**
 * One graph of a market index.
 */
@Getter
public class MarketIndexGraphResponse {
    @SerializedName("graph")
    private MarketIndexGraph graph;
}
