package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;

/**
 * A page of evolution players: as entries of the hub lists (players) or as evolutions of a
 * player (items).
 */
@Getter
public class EvolutionPlayersResponse {

    @SerializedName("data")
    @Expose
    private Data data;

    @Getter
    public static class Data {

        @SerializedName("players")
        @Expose
        private List<HubPlayerEntry> players;

        @SerializedName("items")
        @Expose
        private List<EvolutionDetails> items;
    }
}
