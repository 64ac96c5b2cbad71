/*
 * Gson maps the nested "data" keys, so callers read the sections as getData().getData().
 */
package app.core;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

import core.CheapestByRatingData;

/**
 * The cheapest players by rating, as sections.
 */
@Getter
public class CheapestByRatingResponse {

    @SerializedName("data")
    private Data data;

    @Getter
    public static class Data {
        @SerializedName("data")
        private CheapestByRatingData data;
    }
}
