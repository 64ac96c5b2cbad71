/*
 * Gson model of the rarities answer. The list sits one object down, so the JSON "data" object maps
 * to the nested Data class.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;

/**
 * The item rarities with their images, under data.rarities.
 */
@Getter
public class RaritiesResponse {

    @SerializedName("data")
    @Expose
    private Data data;

    @Getter
    public static class Data {
        /**
         * Gson leaves this null when the key is missing.
         */
        @SerializedName("rarities")
        @Expose
        private List<RarityInfo> rarities;
    }
}
