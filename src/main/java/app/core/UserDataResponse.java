/*
 * Gson model for user data, holding three lists read from "watchList", "myEvolutionPlayers" and
 * "myEvolutionUpgrades". A key missing from the JSON leaves its list null, and the getters return
 * that null unchanged.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserDataResponse {
    @SerializedName("watchList")
    @Expose
    private List<HubPlayerEntry> watchList;
    @SerializedName("myEvolutionPlayers")
    @Expose
    private List<HubPlayerEntry> evolutionPlayers;
    @SerializedName("myEvolutionUpgrades")
    @Expose
    private List<EvolutionDetails> evolutionUpgrades;
    public List<HubPlayerEntry> getEvolutionPlayers() {
        return evolutionPlayers;
    }
    public List<EvolutionDetails> getEvolutionUpgrades() {
        return evolutionUpgrades;
    }
    public List<HubPlayerEntry> getWatchList() {
        return watchList;
    }
}
