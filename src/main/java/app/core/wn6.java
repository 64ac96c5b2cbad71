package app.core;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;

/**
 * The points of a market index graph: each point is [time, value].
 */
@Getter
public class wn6 {
    @SerializedName("data")
    private List<List<Float>> points;
}
