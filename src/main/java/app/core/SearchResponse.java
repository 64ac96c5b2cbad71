/*
 * Gson maps the JSON object under "data", and the "players" array inside it, onto these nested
 * classes; both fields are marked with @Expose.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * A page of tracked upgrade players.
 */
@Getter
@Setter
public class SearchResponse {

    @SerializedName("data")
    @Expose
    private Data data;

    @Getter
    @Setter
    public static class Data {

        /**
         * Gson leaves this null when the "players" key is absent.
         */
        @SerializedName("players")
        @Expose
        private List<TrackerPlayer> players;
    }
}
