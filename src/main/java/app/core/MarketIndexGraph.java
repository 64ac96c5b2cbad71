package app.core;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;

/**
 * The points of a market index graph, each [time in milliseconds, value], and the index they are
 * of.
 */
@Getter
public class MarketIndexGraph {
    @SerializedName("data")
    private List<List<Float>> points;

    @SerializedName("name")
    private String name;
}
