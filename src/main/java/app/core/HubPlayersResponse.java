/*
 * Gson model of an evolution hub player list wrapped in a "data" object, whose entries can be read
 * from either of two keys.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;

/**
 * A list of evolution hub players (popular players, auction players).
 */
@Getter
public class HubPlayersResponse {

    @SerializedName("data")
    @Expose
    private Data data;

    @Getter
    public static class Data {

        @SerializedName("players")
        @Expose
        private List<HubPlayerEntry> players;

        /**
         * Gson leaves this list or players null when the JSON lacks its key.
         */
        @SerializedName("items")
        @Expose
        private List<HubPlayerEntry> items;
    }
}
