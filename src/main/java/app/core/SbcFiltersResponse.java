/*
 * Gson maps the answer into a nested Data holder, whose three lists share the same id, name and
 * icon entry shape.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;

/**
 * The SBC filter lists under data: sets, packs and coins ranges.
 */
@Getter
public class SbcFiltersResponse {
    @SerializedName("data")
    @Expose
    private Data data;

    /**
     * A list missing from the JSON stays null here, as does data itself.
     */
    @Getter
    public static class Data {
        @SerializedName("sets")
        @Expose
        private List<SbcSetFilter> sets;
        @SerializedName("packs")
        @Expose
        private List<SbcPackFilter> packs;
        @SerializedName("coins")
        @Expose
        private List<SbcCoinsFilter> coins;
    }
}
